// Stand-in for Kotlin's index overflow check under the name one MainActivity piece uses; the work is done by ArrayUtils.
package unnamed;

public final class CollectionGuards {

    public static void throwIndexOverflow() {
        ArrayUtils.throwIndexOverflow();
    }
}
