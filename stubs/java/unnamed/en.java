// Stands for the library type TripleHolder keeps in its primary and tertiary slots (nothing here reads it yet).
package unnamed;

public final class en {
}
