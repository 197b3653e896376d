// Stand-in for kotlin.Unit under the name some decompiled callers use (td.i elsewhere).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
