// Stand-in for Kotlin's emptyList() under the name some decompiled callers use.
package unnamed;

public final class EmptyLists {
    public static final EmptyList EMPTY = EmptyList.INSTANCE;
    public static final EmptyList LIST = EmptyList.INSTANCE;
}
