// Stand-in for Kotlin's shared empty list under the name some decompiled callers use; it is an EmptyList.
package unnamed;

public final class EmptyItemList extends EmptyList {
    public static final EmptyItemList INSTANCE = new EmptyItemList();
}
