// Stand-in for Guava's Function (com.google.common.base.Function), as the shrunken callers name it.
package unnamed;

public interface Function2 {
    Object apply(Object input);
}
