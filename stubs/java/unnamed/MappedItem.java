// Stand-in for the library type that MultiTypeDelegate's variant 4 (an identity Function) casts its input to; no member of it is read.
package unnamed;

public interface MappedItem {
}
