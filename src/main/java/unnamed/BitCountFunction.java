/*
 * Maps an Integer to its count of one bits; for example, 11 (binary 1011) gives 3.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return Integer.bitCount((Integer) obj);
    }
}
