// Three roles the shrinker merged, picked by constructor: an Ogg stream reader's setup data (the format read from the headers), media3's SynchronousMediaCodecAdapter (a started MediaCodec), and the update checker's connection helper (context, executor, checked HTTP connections).
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OutputHolder implements CodecAdapter {
    public final int kind;
    // Setup data role: the track format, once the headers gave one.
    public Object format;
    // Codec role.
    public final MediaCodec codec;
    public final Object loudnessController;
    // Update role.
    public final Object context;
    public final Object executor;

    public OutputHolder() {
        this.kind = 0;
        this.codec = null;
        this.loudnessController = null;
        this.context = null;
        this.executor = null;
    }

    public OutputHolder(MediaCodec codec, Object loudnessController) {
        this.kind = 1;
        this.codec = codec;
        this.loudnessController = loudnessController;
        this.context = null;
        this.executor = null;
    }

    public OutputHolder(Context context, int kind) {
        this.kind = kind;
        this.codec = null;
        this.loudnessController = null;
        this.context = context;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        this.executor = executor;
    }

    @Override
    public final void setFrameRenderedListener(final Handler.Callback listener, final Handler handler) {
        final Handler target = new Handler(handler.getLooper(), listener);
        codec.setOnFrameRenderedListener(new MediaCodec.OnFrameRenderedListener() {
            @Override
            public void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
                target.sendMessage(Message.obtain(target, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            }
        }, handler);
    }

    @Override
    public final void release() {
        codec.release();
    }

    // Opens url for a GET and fails with the status when the server does not answer 2xx; label names the download in the error.
    public static URLConnection openConnection(String url, String label) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("GET");
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("Falha ao baixar " + label + ": HTTP " + code);
        }
        return connection;
    }

    // Accepts only an absolute http(s) URL with a host.
    public static void validateUrl(String name, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!("https".equals(scheme) || "http".equals(scheme)) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException(name + " inválida: " + url);
        }
    }
}
