// Stand-in for kotlin.Unit under the name some decompiled callers use (kotlin.Unit elsewhere).
package unnamed;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
