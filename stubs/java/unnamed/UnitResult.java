// Stand-in for kotlin.Unit under the name some decompiled callers use (kotlin.Unit elsewhere).
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
