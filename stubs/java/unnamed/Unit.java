// Stand-in for kotlin.Unit under the name some decompiled callers use (td.i elsewhere).
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
