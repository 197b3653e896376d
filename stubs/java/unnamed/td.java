// Stand-in for kotlin.Unit (i, the value a lambda with no result returns) and Kotlin's UNINITIALIZED_VALUE marker (h) of lazy holders.
package unnamed;

public final class td {
    public static final td i = new td();
    public static final td h = new td();
}
