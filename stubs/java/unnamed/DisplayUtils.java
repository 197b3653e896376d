// Stand-in for media3's Util: time conversions, clamping, searching, handler and display helpers the player's code calls.
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class DisplayUtils {
    public static final String tag = "MediaPlayer";
    public static final String INFO = "Sinal Player (" + Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT + ")";
    // Ogg granule positions of Opus streams count 48 kHz samples.
    public static final long GRANULE_RATE = 48000L;

    public static String reserveKey(int key) {
        return Integer.toString(key, 36);
    }

    public static long usToMs(long timeUs) {
        return timeUs == PlayerController.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs == PlayerController.TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long granuleToUs(long granule) {
        return granule * 1000000L / GRANULE_RATE;
    }

    public static long usToGranule(long timeUs) {
        return timeUs * GRANULE_RATE / 1000000L;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value: " + value);
        }
        return value;
    }

    // Index of the last element <= value; with none, 0 when stayInBounds, else -1.
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found == -1 && stayInBounds ? 0 : found;
    }

    // Linear PCM and the surround encodings an audio output can pass through (AudioFormat.ENCODING_*).
    public static boolean isSupportedFormat(int encoding) {
        switch (encoding) {
            case 2: case 3: case 4: case 21: case 22: case 268435456: case 1342177280: case 1610612736:
            case 5: case 6: case 7: case 8: case 14: case 18: case 30:
                return true;
            default:
                return false;
        }
    }

    // A box type as its four characters, e.g. 1836086884 gives "mpvd".
    public static String typeToString(int type) {
        StringBuilder builder = new StringBuilder();
        for (int shift = 24; shift >= 0; shift -= 8) {
            builder.append((char) ((type >> shift) & 255));
        }
        return builder.toString();
    }

    // Lower case with '-' separators, e.g. "PT_br" gives "pt-br"; null stays null.
    public static String normalize(String language) {
        // Only swaps separators and lowercases, whereas media3's normalizeLanguageCode also maps
        // three-letter ISO 639-2 codes to two-letter ones.
        return language == null ? null : language.replace('_', '-').toLowerCase(Locale.ROOT);
    }

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static Point getDisplaySize(Context context) {
        // Uses the resources' window metrics, which can leave out system bars, whereas media3's
        // getCurrentDisplayModeSize reads the physical size of the display mode.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
