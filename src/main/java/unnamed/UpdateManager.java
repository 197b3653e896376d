package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One update check or download (kind 5): its own background thread, shut down when the job ends,
 * and the application context. The static helpers open the update server's addresses.
 */
public final class UpdateManager {
    public final int kind;
    public final Context context;
    public final ExecutorService executor;

    public UpdateManager(Context context, int kind) {
        this.kind = kind;
        this.context = context.getApplicationContext();
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Opens the address with 10 s to connect and 30 s per read. Any status outside 200..299 fails
     * with an IOException naming what was being fetched.
     */
    public static URLConnection openConnection(String url, String what) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        connection.setUseCaches(false);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("Falha ao obter " + what + ": HTTP " + code);
        }
        return connection;
    }

    // Only http and https addresses are accepted from the update server.
    public static void validateUrl(String name, String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            throw new IllegalArgumentException(name + " inválido informado pelo servidor.");
        }
    }
}
