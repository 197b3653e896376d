// Stand-in for Kotlin's Function0 (kotlin.jvm.functions.Function0), as the shrunken lambdas name it.
package unnamed;

public interface ActionCallback {
    Object invoke();
}
