// Stand-in for Kotlin's Function1 under the name the startup tasks use; the same type as Callback.
package unnamed;

public interface mo extends Callback {
}
