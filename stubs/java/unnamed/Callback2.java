// Stand-in for Kotlin's Function3 (kotlin.jvm.functions.Function3) with no result, as the shrunken lambdas name it.
package unnamed;

public interface Callback2 {
    void invoke(Object first, Object second, Object third);
}
