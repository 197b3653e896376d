// Stand-in for Kotlin's Function0 under the name the lazy holders and recovery timer use; the same type as ActionCallback.
package unnamed;

public interface ResultProvider extends ActionCallback {
}
