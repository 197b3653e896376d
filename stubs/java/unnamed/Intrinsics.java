// Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) and its list builder calls, as the decompiled callers name them.
package unnamed;

public final class Intrinsics {

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // Thrown where a lateinit property is read before it was set; the other helpers' aliases all come here.
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    // buildList: a new builder for the caller to fill ...
    public static FileList newList() {
        return new FileList();
    }

    public static FileList newFileList() {
        return newList();
    }

    public static FileList createFileList() {
        return newList();
    }

    // ... and the filled builder handed on as the finished, read-only list.
    public static FileList copyOf(FileList builder) {
        return builder.build();
    }

    public static FileList copyFileList(FileList builder) {
        return copyOf(builder);
    }
}
