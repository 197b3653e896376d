/*
 * Abstract base that adds no members of its own to CollectionUtil.
 */
package unnamed;

public abstract class BaseSampleReader extends CollectionUtil {
}
