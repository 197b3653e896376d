// Stand-in for Kotlin's Function1 (kotlin.jvm.functions.Function1), as the shrunken lambdas name it.
package unnamed;

public interface Callback {
    Object invoke(Object value);
}
