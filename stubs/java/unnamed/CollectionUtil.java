// Stand-in for Kotlin's collection and range functions (CollectionsKt, SetsKt, RangesKt) and the support library's
// sparse-array helpers and clamp, which the shrinker merged into one class (it is also the plain base some classes extend).
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

public class CollectionUtil {
    // Marks a removed slot of a sparse array until gc compacts it.
    public static final Object DELETED = new Object();

    public static <T> Set<T> singleton(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> Set<T> asSet(T[] elements) {
        return setOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    // value kept within min..max; a max below min throws.
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    // The support library's clamp: min below the range, else max above it; never throws.
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static long coerceAtMost(long value, long max) {
        return RangesKt.coerceAtMost(value, max);
    }

    // The size of a collection, else 10 as a capacity guess.
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    // start until end: start..end-1.
    public static IntProgression range(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntProgression.EMPTY : new IntProgression(start, end - 1, 1);
    }

    public static ListSource asSource(Iterable items) {
        return new ListSource(0, items);
    }

    public static ItemSequence asSequence(Iterable items) {
        return new ItemSequence(0, items);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return ListUtils.toList(items);
    }

    public static <T> List<T> take(Iterable<T> items, int count) {
        return ListUtils.take(items, count);
    }

    public static <T> List<T> sortWith(Iterable<T> items, Comparator comparator) {
        return ListUtils.sortedWith(items, comparator);
    }

    public static String joinToString(Iterable items, CharSequence separator, Callback transform, int defaults) {
        return ListUtils.joinToString(items, separator, transform, defaults);
    }

    // The value stored under key in the sparse array, or null.
    public static Object sparseGet(PlayerController2 array, int key) {
        return array.get(key);
    }

    public static Object getValue(PlayerController2 array, int key) {
        return array.get(key);
    }

    // As the base of the TypefaceCompat implementations (TypefaceCompat.impl): a typeface from a family's font files.
    public android.graphics.Typeface createFromFile(android.content.Context context, FileFontSource source, android.content.res.Resources resources, int style) {
        return source.load(context, resources, style);
    }

    // Drops the DELETED slots of the sparse array.
    public static void gc(PlayerController2 array) {
        array.gc();
    }

    // The image decoder's bitmap decode: data[0, length) halved in size until both sides fit maxSize.
    public static android.graphics.Bitmap decodeBitmap(byte[] data, int length, int maxSize) throws java.io.IOException {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(data, 0, length, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, length, options);
        if (bitmap == null) {
            throw ParserException.create("Could not decode image data");
        }
        return bitmap;
    }
}
