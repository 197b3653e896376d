// Stand-in for kotlin.Unit under the name some decompiled callers use (kotlin.Unit elsewhere).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
