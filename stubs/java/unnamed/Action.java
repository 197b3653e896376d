// Stand-in for Kotlin's Function0 under the name DismissDialogAction uses; the same type as ActionCallback.
package unnamed;

public interface Action extends ActionCallback {
}
