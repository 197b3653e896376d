// Stands for Kotlin's delimited-ranges iterator: yields the pieces of the input between the finder's matches.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitSequenceIterator implements Iterator, IteratorSource {
    public final SplitSequence sequence;
    // Where the next piece starts, or -1 once the last piece is out.
    public int currentStart;
    // Where the finder searches next.
    public int nextSearchIndex;
    public int piecesLeft;
    public String nextItem;

    public SplitSequenceIterator(SplitSequence sequence) {
        this.sequence = sequence;
        this.currentStart = 0;
        this.nextSearchIndex = 0;
        this.piecesLeft = sequence.limit > 0 ? sequence.limit : Integer.MAX_VALUE;
    }

    // The finder gets the input and a search index and answers a ValuePair(match start, match length), or null.
    public void computeNext() {
        CharSequence input = this.sequence.input;
        if (this.currentStart < 0) {
            this.nextItem = null;
            return;
        }
        ValuePair match = null;
        if (this.piecesLeft > 1 && this.nextSearchIndex <= input.length()) {
            match = (ValuePair) this.sequence.finder.find(input, this.nextSearchIndex);
        }
        if (match == null) {
            this.nextItem = input.subSequence(this.currentStart, input.length()).toString();
            this.currentStart = -1;
            return;
        }
        int matchStart = ((Integer) match.first).intValue();
        int matchLength = ((Integer) match.second).intValue();
        this.nextItem = input.subSequence(this.currentStart, matchStart).toString();
        this.currentStart = matchStart + matchLength;
        // An empty match moves the search one character on so it cannot match the same place again.
        this.nextSearchIndex = this.currentStart + (matchLength == 0 ? 1 : 0);
        this.piecesLeft--;
    }

    @Override
    public boolean hasNext() {
        if (this.nextItem == null) {
            computeNext();
        }
        return this.nextItem != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String item = this.nextItem;
        this.nextItem = null;
        return item;
    }
}
