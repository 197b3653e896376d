package unnamed;

import java.util.Iterator;

// Sequence of pieces of the input, split where the finder reports a match.
public final class SplitSequence implements Splittable {

    public final CharSequence input;

    public final int limit;

    public final Finder finder;

    public SplitSequence(CharSequence charSequence, int i, Finder finder) {
        this.input = charSequence;
        this.limit = i;
        this.finder = finder;
    }

    @Override // unnamed.Splittable
    public final Iterator iterator() {
        // Each call starts a new iterator over the same input, so the sequence can be walked more
        // than once.
        return new SplitSequenceIterator(this);
    }
}
