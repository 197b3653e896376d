// Stand-in for Kotlin's Function2 (kotlin.jvm.functions.Function2), as the shrunken lambdas name it.
package unnamed;

public interface Finder {
    Object find(Object first, Object second);
}
