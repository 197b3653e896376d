/*
 * Stateless static helpers: a recursive check of whether a drawable may be mutated, hash
 * combining, string building and logging shortcuts, index checks, and lookups from small integers
 * to cache-type and step names. sdkVersion is read once, when the class loads.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.HashMap;

public abstract class DrawableUtils {

    // As AppCompat's DrawableUtils: the SDK level DrawableManager's drawable workarounds check.
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * Whether the drawable can be mutated before tinting: containers and wrappers only when every
     * drawable inside them can.
     */
    public static boolean shouldMutate(android.graphics.drawable.Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.DrawableContainer) {
            android.graphics.drawable.Drawable.ConstantState state = drawable.getConstantState();
            // A container whose constant state is not a DrawableContainerState counts as mutable
            // without its children being checked.
            if (state instanceof android.graphics.drawable.DrawableContainer.DrawableContainerState) {
                for (android.graphics.drawable.Drawable child : ((android.graphics.drawable.DrawableContainer.DrawableContainerState) state).getChildren()) {
                    // Null children are skipped; one failing child makes the whole container fail.
                    if (child != null && !shouldMutate(child)) {
                        return false;
                    }
                }
            }
            return true;
        }
        // DrawableWrapper exists only from API 23, hence the version test. The inner drawable
        // decides, and a null inner drawable gives false.
        if (sdkVersion >= 23 && drawable instanceof android.graphics.drawable.DrawableWrapper) {
            return shouldMutate(((android.graphics.drawable.DrawableWrapper) drawable).getDrawable());
        }
        // Any other non-null drawable counts as mutable.
        return drawable != null;
    }

    /**
     * Adds the value's hash to the running hash and then multiplies: value 5, hash 1 and
     * multiplier 31 give (5 + 1) * 31 = 186. Overflow wraps silently, as in both variants below.
     */
    public static int hashCombineInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int hashCombineLong(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * A null value throws NullPointerException from hashCode().
     */
    public static int hashCombineString(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static String appendInt(int index, String id) {
        return (new StringBuilder(id)).append(index).toString();
    }

    public static String concatIntAndStrings(int index, String q, String id) {
        return (new StringBuilder(q)).append(index).append(id).toString();
    }

    public static String concat(String id, String q) {
        return (new StringBuilder(id)).append(q).toString();
    }

    public static String concat3(String id, String a, String b) {
        return (new StringBuilder(id)).append(a).append(b).toString();
    }

    /**
     * Returns the unfinished builder so callers can keep appending.
     */
    public static StringBuilder buildDescription(String id, int index, String q, int m, String newIndex) {
        return (new StringBuilder(id)).append(index).append(q).append(m).append(newIndex);
    }

    public static void requireValidIndices(int windowIndex, int periodIndex, int adIndexInAdGroup, int windowSequenceNumber, int mediaPeriodSequenceNumber) {
        DisplayUtils.checkNonNegative(windowIndex);
        DisplayUtils.checkNonNegative(periodIndex);
        DisplayUtils.checkNonNegative(adIndexInAdGroup);
        DisplayUtils.checkNonNegative(windowSequenceNumber);
        DisplayUtils.checkNonNegative(mediaPeriodSequenceNumber);
    }

    public static void logMessageWithValue(int value, String message) {
        Logger.log((new StringBuilder(message)).append(value).toString());
    }

    /**
     * Both ints are autoboxed; if key1 equals key2, value2 overwrites value1.
     */
    public static void putIntEntries(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
    public static void sendNewSample(TrackFormat2 writer, TrackSampleOutput sampleData) {
        sampleData.configure(new TrackFormat(writer));
    }
    /**
     * Color.rgb builds an opaque color with the ints as red, green and blue, so 255, 0, 0 gives
     * opaque red.
     */
    public static void applyCornerAndColor(GradientDrawable recorder, float chunkStartTimeUs, int allocatedBytes, int gopSize, int frameIndex) {
        recorder.setCornerRadius(chunkStartTimeUs);
        recorder.setColor(Color.rgb(allocatedBytes, gopSize, frameIndex));
    }

    /**
     * Null returns quietly; any other argument calls Exceptions.rethrow().
     */
    public static void throwIfNotNull(Object method) {
        if (method == null) {
            return;
        }
        Exceptions.rethrow();
    }

    public static void logConcat(String a, String b) {
        Logger.log((new StringBuilder(a)).append(b).toString());
    }

    public static void appendAll(StringBuilder tempBuffer, String id, String q, String m, String a) {
        tempBuffer.append(id);
        tempBuffer.append(q);
        tempBuffer.append(m);
        tempBuffer.append(a);
    }

    /**
     * Values outside 1 to 5 reach throw null, which raises NullPointerException.
     */
    public static String cacheTypeName(int i) {
        switch (i) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            case 3:
                return "DATA_DISK_CACHE";
            case 4:
                return "RESOURCE_DISK_CACHE";
            case 5:
                return "MEMORY_CACHE";
            default:
                throw null;
        }
    }

    /**
     * Turns a one-based index into a zero-based one, so 3 gives 2. Zero throws
     * NullPointerException, and negatives pass through, so -1 gives -2.
     */
    public static int zeroBasedIndex(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    /**
     * Unlike cacheTypeName, an unknown value returns the text "null" instead of throwing.
     */
    public static String stepName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
