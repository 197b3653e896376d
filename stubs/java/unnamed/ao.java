// Stand-in for Kotlin's Function0 under the name some decompiled callers use; the same type as ActionCallback.
package unnamed;

public interface ao extends ActionCallback {
}
