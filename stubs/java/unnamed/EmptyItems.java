// Stand-in for Kotlin's emptyList() under the name some decompiled callers use.
package unnamed;

public final class EmptyItems {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
