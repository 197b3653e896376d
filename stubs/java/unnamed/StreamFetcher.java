// Stands for the image loader's stream fetchers: a GlideUrl model is fetched over HTTP(S), a File model is read from disk.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class StreamFetcher implements DataSource {
    public static final int TIMEOUT_MS = 10000;
    public final Object model;
    public HttpURLConnection connection;
    public InputStream stream;
    public volatile boolean cancelled;

    public StreamFetcher(Object model) {
        this.model = model;
    }

    @Override
    public final void loadData(Priority priority, FetchCallback callback) {
        try {
            stream = model instanceof File ? new FileInputStream((File) model) : openUrl(new URL(((GlideUrl) model).url), 0);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(stream);
    }

    /**
     * Follows up to five redirects, also between http and https. Any status outside 2xx fails.
     */
    public final InputStream openUrl(URL url, int redirects) throws IOException {
        if (redirects > 5) {
            throw new IOException("Too many redirects: " + url);
        }
        // Unlike Glide's HttpUrlFetcher, which adds the GlideUrl's headers to each request, this
        // stub sends no request headers.
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(false);
        int status = connection.getResponseCode();
        // A cancelled load fails here with an IOException passed to onLoadFailed, whereas Glide's
        // HttpUrlFetcher returns null and hands that null to onDataReady.
        if (cancelled) {
            throw new IOException("Cancelled: " + url);
        }
        if (status / 100 == 2) {
            return connection.getInputStream();
        }
        String location = connection.getHeaderField("Location");
        if (status / 100 == 3 && location != null && !location.isEmpty()) {
            connection.disconnect();
            return openUrl(new URL(url, location), redirects + 1);
        }
        throw new IOException("HTTP " + status + " for " + url);
    }

    @Override
    public final void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        if (connection != null) {
            connection.disconnect();
        }
        stream = null;
        connection = null;
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final int getDataSource() {
        return model instanceof File ? 3 : 2;
    }
}
