// Stands for the image loader's fragment lifecycle, which tells a fragment's requests of its start, stop and destroy (nothing here reads it yet).
package unnamed;

public final class StateBuilder {
}
