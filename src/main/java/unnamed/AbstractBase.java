/*
 * Abstract subclass of CollectionUtil that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends CollectionUtil {
}
