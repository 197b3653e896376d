// Stands for the Kotlin marker interface of read-only collections and iterators; it declares nothing.
package unnamed;

public interface IteratorSource {
}
