/*
 * Declares accepting a value and returning a current object.
 */
package unnamed;

public interface Selector {
  boolean accept(Object value);

  Object current();
}
