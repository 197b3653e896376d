// Stand-in for Guava's Predicate (com.google.common.base.Predicate), as the shrunken callers name it.
package unnamed;

public interface ObjectPredicate {
    boolean apply(Object input);
}
