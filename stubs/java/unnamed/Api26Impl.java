// Stands for AndroidX's TypefaceCompat implementation for its API level; loading font files is the same for each, done by the base.
package unnamed;

public final class Api26Impl extends CollectionUtil {
}
