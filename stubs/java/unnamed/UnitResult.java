// Stand-in for kotlin.Unit under the name some decompiled callers use (td.i elsewhere).
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
