// Stand-in for Kotlin's UNINITIALIZED_VALUE marker of lazy holders.
package unnamed;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
