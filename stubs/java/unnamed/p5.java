// Stands for the library type TripleHolder keeps in its secondary slot (nothing here reads it yet).
package unnamed;

public final class p5 {
}
