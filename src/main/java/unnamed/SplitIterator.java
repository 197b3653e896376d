/*
 * Lazily yields pieces of a CharSequence split at separators. Mode 0 splits at each character the
 * MatcherStrategy's predicate accepts, and any other mode splits at each occurrence of the
 * DelimiterStrategy's string, so the strategy type must match the mode. hasNext computes and
 * caches the next piece, trimming characters the trimmer matches from both ends. next hands that
 * piece out and sets the state back to "not computed". A countdown limit makes the last allowed
 * piece take the rest of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {

    public String nextValue;

    public final int mode;

    public final SplitStrategy strategy;

    // 1: a value is ready, 2: not computed yet, 3: input exhausted, 4: computing
    public int state;

    /**
     * The index where the next separator search starts; it becomes -1 once the input has been used
     * up.
     */
    public int offset;

    public final CharPredicate trimmer;

    /**
     * The number of pieces still allowed; it starts at Integer.MAX_VALUE, so in effect there is no
     * limit unless it is changed.
     */
    public int limit;

    public final CharSequence toSplit;

    public SplitIterator(SplitStrategy splitStrategy, ServerPolicyStore store, CharSequence charSequence, int i) {
        this.mode = i;
        this.strategy = splitStrategy;
        this.state = 2;
        this.offset = 0;
        // The trimmer comes from the store's predicate and is cast to CharPredicate.
        this.trimmer = (CharPredicate) store.predicate;
        this.limit = Integer.MAX_VALUE;
        this.toSplit = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // Calling hasNext again while a value is still being computed (state 4) fails this check.
        ViewContainer.checkState(this.state != 4);
        int ordinal = Helpers.zeroBasedIndex(this.state);
        // Ordinal 0 means a value is ready and returns true at once; ordinal 2 returns false; any
        // other state computes the next piece.
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                // The previous offset marks where the current piece begins.
                int start = this.offset;
                String next;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        next = null;
                        break;
                    }
                    // Find where the next separator starts, or -1 if there is none.
                    search:
                    switch (mode) {
                        case 0: {
                            CharPredicate matcher = ((MatcherStrategy) strategy).matcher;
                            int length = toSplit.length();
                            // checkPositionIndex rejects an offset beyond the length before the
                            // scan starts.
                            ViewContainer.checkPositionIndex(end, length);
                            for (; end < length; end++) {
                                if (matcher.matches(toSplit.charAt(end))) {
                                    break search;
                                }
                            }
                            end = -1;
                            break;
                        }
                        default: {
                            String separator = ((DelimiterStrategy) strategy).separator;
                            int length = separator.length();
                            // lastStart is the last index where the separator still fits. For
                            // example, separator ", " in "a, b" (length 4) gives lastStart 2, and
                            // the match is found at 1.
                            int lastStart = toSplit.length() - length;
                            candidates:
                            while (end <= lastStart) {
                                for (int i = 0; i < length; i++) {
                                    if (toSplit.charAt(i + end) != separator.charAt(i)) {
                                        end++;
                                        continue candidates;
                                    }
                                }
                                break search;
                            }
                            end = -1;
                            break;
                        }
                    }
                    int separatorEnd;
                    // With no separator left, the piece runs to the end of the input and offset
                    // becomes -1, so the following call reports the input as used up.
                    if (end == -1) {
                        end = toSplit.length();
                        this.offset = -1;
                        separatorEnd = -1;
                    } else {
                        switch (mode) {
                            case 0:
                                // A matched character is one character long, so the next search
                                // starts right after it.
                                separatorEnd = end + 1;
                                break;
                            default:
                                separatorEnd = ((DelimiterStrategy) strategy).separator.length() + end;
                                break;
                        }
                        this.offset = separatorEnd;
                    }
                    // An empty match at the start is skipped by moving one character on.
                    if (separatorEnd == start) {
                        separatorEnd++;
                        this.offset = separatorEnd;
                        // Stepping past the end of the input sets offset to -1, which ends the
                        // iteration on the next pass of the loop.
                        if (separatorEnd > toSplit.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    // Trimming works from both ends but never crosses over, so a piece made only
                    // of trimmed characters becomes the empty string.
                    while (start < end && trimmer.matches(toSplit.charAt(start))) {
                        start++;
                    }
                    while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                        end--;
                    }
                    int limit = this.limit;
                    if (limit == 1) {
                        // Last allowed piece takes the rest of the input.
                        end = toSplit.length();
                        this.offset = -1;
                        // The rest of the input is trimmed only at its end here, because its start
                        // was already trimmed above.
                        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        // Each piece before the last one uses up one unit of the limit.
                        this.limit = limit - 1;
                    }
                    // Adjacent separators give empty pieces. For example, "a,,b" split on ','
                    // yields "a", "" and "b", assuming the trimmer matches none of those
                    // characters.
                    next = toSplit.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = next;
                // State 3, set inside the loop, means no piece was found, so false is returned and
                // the state stays exhausted.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Going back to state 2 makes the next hasNext compute a fresh piece, and the cached
            // value is cleared so it is not kept alive.
            this.state = 2;
            String value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
