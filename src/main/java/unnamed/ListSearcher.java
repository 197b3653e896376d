/*
 * Finds the earliest index at or after a start position where any listed word begins, and returns
 * that index paired with the matched word's length, or null if nothing matches. A single word goes
 * straight to StringUtils.indexOf. With several words, each position is checked in turn, and at
 * each position the first word in list order that matches wins.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Finds the first position at or after a start index where any of the words occurs;
// also hands the word list to a PlaybackSink.
public final class ListSearcher implements ItemSelector, Finder {

    public final List words;

    public ListSearcher(List list) {
        this.words = list;
    }

    @Override // unnamed.ItemSelector
    public void select(Object sink) {
        ((PlaybackSink) sink).setWords(words);
    }

    @Override // unnamed.Finder
    public Object find(Object text, Object startIndex) {
        CharSequence charSequence = (CharSequence) text;
        int index = ((Integer) startIndex).intValue();
        List list = this.words;
        ValuePair result;
        search:
        {
            if (list.size() == 1) {
                int size = list.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    Checks.illegalArgument("List has more than one element.");
                    return null;
                }
                String str = (String) list.get(0);
                int indexOf = StringUtils.indexOf(charSequence, str, index, false, 4);
                // A negative index means no occurrence. The word is kept so that its length can be
                // reported below.
                result = indexOf >= 0 ? new ValuePair(Integer.valueOf(indexOf), str) : null;
            } else {
                // Negative start indices are clamped to 0, so a start of -3 begins the scan at
                // index 0.
                index = index < 0 ? 0 : index;
                // The scan runs from the clamped start up to last. If the start lies beyond last,
                // no position is tried and the result is null.
                IntProgression range = new IntProgression(index, charSequence.length(), 1);
                int last = range.last;
                // For a plain String, String.regionMatches returns false instead of throwing when
                // the word would run past the end of the text; other CharSequence types use the
                // StringUtils version.
                if (charSequence instanceof String) {
                    if (index <= last) {
                        while (true) {
                            String match = null;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                String word = (String) it.next();
                                // The first word in list order that matches here wins, even when a
                                // longer word also matches. For example, words ["ab","abc"] in
                                // "xabc" from 0 give index 1 and length 2.
                                if (word.regionMatches(0, (String) charSequence, index, word.length())) {
                                    match = word;
                                    break;
                                }
                            }
                            if (match != null) {
                                result = new ValuePair(Integer.valueOf(index), match);
                                break search;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    result = null;
                } else {
                    if (index <= last) {
                        while (true) {
                            String match = null;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                String word = (String) it.next();
                                if (StringUtils.regionMatches(word, 0, charSequence, index, word.length(), false)) {
                                    match = word;
                                    break;
                                }
                            }
                            if (match != null) {
                                result = new ValuePair(Integer.valueOf(index), match);
                                break search;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    result = null;
                }
            }
        }
        // The matched word is replaced by its length, so callers get (index, length) rather than
        // the word itself.
        if (result != null) {
            return new ValuePair(result.first, Integer.valueOf(((String) result.second).length()));
        }
        return null;
    }
}
