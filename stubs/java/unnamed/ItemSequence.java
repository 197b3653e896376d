// Stand-in for Kotlin's Iterable.asSequence() under the name one MainActivity piece uses; ListSource does the work.
package unnamed;

public final class ItemSequence extends ListSource {
    public ItemSequence(int mode, Object source) {
        super(mode, source);
    }
}
