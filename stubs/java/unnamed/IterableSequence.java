// Stand-in for Kotlin's Iterable.asSequence() under the name some callers use; ListSource does the work.
package unnamed;

public final class IterableSequence extends ListSource {
    public IterableSequence(int mode, Object source) {
        super(mode, source);
    }
}
