/*
 * Holds one shared constant, a DefaultValue built with the argument 1.
 */
package unnamed;

public interface Defaults {
  DefaultValue DEFAULT = new DefaultValue(1);
}
