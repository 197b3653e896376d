/*
 * Downloads a URL with HTTP GET and parses the body into a JSONObject or JSONArray, logging timing
 * and size figures for each attempt through the logger under a feature name. fetchJson drives up
 * to two calls of fetchAttempt, retrying once after 350 ms when the first attempt reports a
 * transient status or throws an IOException, and returns null after logging when it gives up.
 * Response bodies are capped at MAX_RESPONSE_BYTES both by declared length and by counting bytes
 * read. trimCache separately bounds the cache map by evicting its entry with the oldest timestamp.
 */
package unnamed;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFetcher {

    /**
     * 25 MiB (25 x 1024 x 1024); the same figure is written literally in the log and exception
     * texts below, so all three must change together.
     */
    private static final int MAX_RESPONSE_BYTES = 26214400;

    /**
     * Its invoke() result is sent as the User-Agent header of every request.
     */
    public final ScreenFactory config;

    public final CacheEventHandler logger;

    public final ConcurrentHashMap secondaryCache;

    /**
     * Holds CacheEntry values, which trimCache orders by their timestamp field when evicting.
     */
    public final ConcurrentHashMap cache;

    public JsonFetcher(ScreenFactory config, CacheEventHandler logger) {
        this.config = config;
        this.logger = logger;
        this.secondaryCache = new ConcurrentHashMap();
        this.cache = new ConcurrentHashMap();
    }

    public final Object fetchJson(String url, String feature) {
        Exception last = null;
        // attempt takes only the values 1 and 2. A retryable result on attempt 2 is returned as
        // is, so its null data reaches the caller without the error log below.
        for (int attempt = 1; attempt < 3; attempt++) {
            try {
                FetchResult result = fetchAttempt(attempt, url, feature);
                if (!result.retry || attempt >= 2) {
                    return result.data;
                }
                Thread.sleep(350);
            } catch (Exception exception) {
                last = exception;
                // SocketTimeoutException is already an IOException, so any IOException on attempt
                // 1 is retried; a JSONException, an interruption of the sleep above, or any
                // failure on attempt 2 ends the loop.
                if ((!(exception instanceof SocketTimeoutException) && !(exception instanceof IOException)) || attempt >= 2) {
                    break;
                }
                try {
                    Thread.sleep(350);
                } catch (InterruptedException interrupted) {
                    // An interruption while waiting to retry is rethrown unchecked through
                    // sneakyThrow rather than logged.
                    throw sneakyThrow(interrupted);
                }
            }
        }
        String className = null;
        if (last != null) {
            className = last.getClass().getSimpleName();
        }
        if (className == null) {
            className = "";
        }
        String detail = last != null ? last.getMessage() : null;
        // Only failures reach here, logged with an elapsed time of 0 since no single attempt is
        // being timed; a null exception message becomes an empty string.
        String message = "ERRO=" + className + ": " + StringUtils.truncate(90, detail != null ? detail : "");
        logger.invoke(feature, 0L, message);
        return null;
    }

    // Performs a single GET request; the result's retry flag marks transient HTTP failures.
    public final FetchResult fetchAttempt(int attempt, String url, String feature) throws IOException, JSONException {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("User-Agent", (String) config.invoke());
        try {
            long headersStart = SystemClock.elapsedRealtime();
            int responseCode = connection.getResponseCode();
            long headersMs = SystemClock.elapsedRealtime() - headersStart;
            if (200 <= responseCode && responseCode < 300) {
                long contentLength = connection.getContentLengthLong();
                // getContentLengthLong returns -1 when the length is unknown, which passes this
                // check; the byte counter in the read loop then enforces the cap. An oversized
                // declared length returns null data without a retry.
                if (contentLength > MAX_RESPONSE_BYTES) {
                    logger.invoke(feature, SystemClock.elapsedRealtime() - start,
                            "ERRO=RespostaMuitoGrande bytes=" + contentLength + " limite=26214400");
                    return new FetchResult(null, false);
                }
                long downloadStart = SystemClock.elapsedRealtime();
                InputStream input = connection.getInputStream();
                if (StringChecks.isEqual(connection.getContentEncoding(), "gzip")) {
                    // Decompression happens before counting, so the cap applies to the
                    // decompressed size.
                    input = new GZIPInputStream(input);
                }
                byte[] bytes;
                try {
                    ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(16384, MAX_RESPONSE_BYTES));
                    byte[] chunk = new byte[16384];
                    int total = 0;
                    while (true) {
                        int read = input.read(chunk);
                        if (read < 0) {
                            break;
                        }
                        total += read;
                        // Overflowing the cap throws IOException, which the catches below log and
                        // rethrow, so fetchJson treats it as retryable and downloads once more
                        // when it happens on attempt 1.
                        if (total > MAX_RESPONSE_BYTES) {
                            throw new IOException("Resposta excedeu o limite de 26214400 bytes");
                        }
                        output.write(chunk, 0, read);
                    }
                    bytes = output.toByteArray();
                } catch (Throwable failure) {
                    StreamUtils.closeAfter(input, failure);
                    throw failure;
                }
                StreamUtils.closeAfter(input, null);
                long downloadMs = SystemClock.elapsedRealtime() - downloadStart;
                int byteCount = bytes.length;
                String text = StringUtils.trim(new String(bytes, StandardCharsets.UTF_8)).toString();
                long parseStart = SystemClock.elapsedRealtime();
                Object parsed;
                // Text that starts with neither '{' nor '[' parses to null and is returned as a
                // non-retryable success, still logged with itens=0.
                if (StringChecks.startsWith(text, "{")) {
                    parsed = new JSONObject(text);
                } else if (text.startsWith("[")) {
                    parsed = new JSONArray(text);
                } else {
                    parsed = null;
                }
                long parseMs = SystemClock.elapsedRealtime() - parseStart;
                int itemCount;
                if (parsed instanceof JSONArray) {
                    itemCount = ((JSONArray) parsed).length();
                } else if (parsed instanceof JSONObject) {
                    itemCount = ((JSONObject) parsed).length();
                } else {
                    itemCount = 0;
                }
                logger.invoke(feature, SystemClock.elapsedRealtime() - start,
                        "HTTP=" + responseCode + " tentativa=" + attempt + " headers=" + headersMs + "ms download="
                        + downloadMs + "ms parse=" + parseMs + "ms bytes=" + byteCount + " itens=" + itemCount + " gzip="
                        + StringChecks.isEqual(connection.getContentEncoding(), "gzip"));
                return new FetchResult(parsed, false);
            }
            // Only 408, 429 and 500 to 504 are marked retryable; other non-2xx codes such as 404
            // return null data at once.
            boolean retry = responseCode == 408 || responseCode == 429
                    || 500 <= responseCode && responseCode < 505;
            logger.invoke(feature, SystemClock.elapsedRealtime() - start,
                    "HTTP=" + responseCode + " tentativa=" + attempt + " headers=" + headersMs + "ms");
            return new FetchResult(null, retry);
        } catch (Exception failure) {
            String simpleName = failure.getClass().getSimpleName();
            String detail = failure.getMessage();
            logger.invoke(feature, SystemClock.elapsedRealtime() - start,
                    "ERRO=" + simpleName + " tentativa=" + attempt + ": " + StringUtils.truncate(90, detail == null ? "" : detail));
            throw failure;
        } finally {
            // The connection is disconnected on every exit, including the early oversized return
            // and rethrown failures.
            connection.disconnect();
        }
    }

    public final void trimCache() {
        // At most one entry is removed per call, so a cache that grew by several entries since the
        // last call stays above 24 until it is called again.
        if (cache.size() > 24) {
            Map.Entry oldest = null;
            for (Object item : cache.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (oldest == null || ((CacheEntry) entry.getValue()).timestamp < ((CacheEntry) oldest.getValue()).timestamp) {
                    oldest = entry;
                }
            }
            if (oldest != null) {
                // The two-argument remove deletes the entry only if the key still maps to the same
                // value, so an entry replaced concurrently during the scan survives.
                cache.remove(oldest.getKey(), oldest.getValue());
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
