// Stands for a supplier (Guava's Supplier): get builds or hands out the object.
package unnamed;

public interface ObjectSupplier {
    Object get();
}
