// Stand-in for Kotlin/Guava helpers (Intrinsics, CollectionsKt, TextStreamsKt, Preconditions, Lists.transform) under the
// name several decompiled callers use; the checks hand on to Intrinsics.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;

/**
 * Mostly forwards to Intrinsics, Checks and Kotlin's collection and text functions. map differs
 * from Guava's Lists.transform: it takes an array and fills a new ArrayList, calling the function
 * once per element up front, where Lists.transform returns a lazy view that calls it on each read.
 */
public final class CommonUtils {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwLateinitNotInitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkState(boolean expression) {
        Checks.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static FileList createFileList() {
        return Intrinsics.newList();
    }

    public static FileList snapshot(FileList builder) {
        return Intrinsics.copyOf(builder);
    }

    public static String readText(Reader reader) throws IOException {
        return TextStreamsKt.readText(reader);
    }

    // Each element put through the function, in order.
    public static List map(Object[] items, Function2 function) {
        ArrayList result = new ArrayList(items.length);
        for (Object item : items) {
            result.add(function.apply(item));
        }
        return result;
    }

    // The image loader's object pool: keeps up to size released objects, makes new ones with factory.
    public static ObjectPool createPool(int size, ResourceFactory factory) {
        return new ObjectPool(size, factory);
    }
}
