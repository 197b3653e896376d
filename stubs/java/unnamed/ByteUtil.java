// Stand-in for Kotlin's byte-array functions (kotlin.collections.ArraysKt: take, joinToString), as the decompiled callers name them.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ByteUtil {

    public static List<Byte> take(byte[] bytes, int count) {
        return ArraysKt.take(bytes, count);
    }

    // The bytes joined with no separator, each put through transform.
    public static String joinToString(byte[] bytes, Callback transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", element -> (CharSequence) transform.invoke(element));
    }
}
