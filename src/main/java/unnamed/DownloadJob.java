/*
 * run streams the connection into a single cache file and feeds the same bytes to a SHA-256
 * digest. It passes progress snapshots built by the static progress helper to onProgress, then
 * checks the hash before handing over the file.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.MessageDigest;

/**
 * Downloads an update's package (kind 4) into the cache's atualizacoes folder, reporting progress
 * at most every 300 ms. When the update names a SHA-256, the file must match it. The finished file
 * goes to onReady, a failure as "SimpleName: message" to onError; the manager's thread is shut
 * down either way.
 */
public final class DownloadJob implements Runnable {
    public final int kind;
    public final UpdateManager manager;
    public final UpdateInfo update;
    public final Callback onReady;
    public final Callback onError;
    public final Callback onProgress;

    public DownloadJob(UpdateManager manager, UpdateInfo update, Callback onReady, Callback onError, Callback onProgress, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.update = update;
        this.onReady = onReady;
        this.onError = onError;
        this.onProgress = onProgress;
    }

    @Override
    public final void run() {
        File dir = new File(manager.context.getCacheDir(), "atualizacoes");
        // The name is fixed, so each download overwrites the previous package.
        File file = new File(dir, "atualizacao.apk");
        try {
            // The mkdirs result is ignored; a missing folder shows up when the FileOutputStream
            // opens, and the catch handles it.
            dir.mkdirs();
            URLConnection connection = UpdateManager.openConnection(this.update.apkUrl, "atualização");
            // This is -1 when the server sends no length, which progress treats as an unknown
            // total.
            long total = connection.getContentLengthLong();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            long startedAt = SystemClock.elapsedRealtime();
            long lastReport = 0L;
            long downloaded = 0L;
            byte[] buffer = new byte[65536];
            // Both streams are closed before the final report, the hash check and onReady, so the
            // file is complete when it is handed over.
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                while (true) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    // lastReport starts at 0, so the first chunk is normally reported at once;
                    // after that there is at most one report per 300 ms.
                    if (now - lastReport >= 300L) {
                        lastReport = now;
                        this.onProgress.invoke(progress(downloaded, total, now - startedAt));
                    }
                }
            }
            // With an unknown total the downloaded size stands in for it, so the last report shows
            // 100%: 5000 bytes of an unknown total report 5000 of 5000.
            this.onProgress.invoke(progress(downloaded, total > 0L ? total : downloaded, SystemClock.elapsedRealtime() - startedAt));
            String expected = this.update.sha256;
            if (!StringUtils.isBlank(expected)) {
                StringBuilder actual = new StringBuilder();
                for (byte b : digest.digest()) {
                    actual.append(String.format("%02x", b & 255));
                }
                // The digest is written as lowercase hex and compared exactly, so expected must be
                // lowercase hex too.
                if (!expected.equals(actual.toString())) {
                    throw new IllegalStateException("O arquivo baixado não confere com o SHA-256 informado.");
                }
            }
            this.onReady.invoke(file);
        } catch (Exception e) {
            // No partial or mismatching package stays in the cache.
            file.delete();
            String message = e.getMessage();
            this.onError.invoke(e.getClass().getSimpleName() + ": " + (message == null ? "" : message));
        } finally {
            manager.executor.shutdown();
        }
    }

    // An unknown total (-1) leaves the percent at 0 and the time left unknown.
    public static DownloadProgress progress(long downloaded, long total, long elapsedMs) {
        // Example: 1,500,000 bytes after 3000 ms give 500,000 bytes/s. With a total of 4,000,000
        // the percent is 37 (truncated, capped at 100), and the 2,500,000 bytes left take 5
        // seconds.
        long speed = elapsedMs > 0L ? downloaded * 1000L / elapsedMs : 0L;
        int percent = total > 0L ? (int) Math.min(100L, downloaded * 100L / total) : 0;
        Long remaining = total > 0L && speed > 0L ? Long.valueOf(Math.max(0L, total - downloaded) / speed) : null;
        return new DownloadProgress(percent, downloaded, total, speed, remaining);
    }
}
