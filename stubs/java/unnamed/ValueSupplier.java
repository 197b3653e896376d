// Stands for Guava's Supplier: hands out a value (here a fresh collection for a multimap key).
package unnamed;

public interface ValueSupplier {
    Object get();
}
