// Stand-in for Kotlin's Function1 under the name MainActivityAction uses; the same type as Callback.
package unnamed;

public interface Transformer extends Callback {
}
