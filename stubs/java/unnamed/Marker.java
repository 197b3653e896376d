// Stands for the Kotlin marker interface of mutable lists and iterators; it declares nothing.
package unnamed;

public interface Marker {
}
