/*
 * Holds a regex compiled by the String constructor (kind 1), or none from the no-argument
 * constructor (kind 0). replaceWith rebuilds its input with callback text in place of each match.
 * replaceAll2 delegates to Matcher.replaceAll, and toString prints the pattern.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternWrapper implements Serializable {

    public Object pattern;
    public final int kind;
    public PatternWrapper(String regex) {
        kind=1;
        this.pattern = Pattern.compile(regex);
    }
    /**
     * Text between matches is copied unchanged, and the callback's text replaces each match. With
     * pattern \d+ and a callback returning "#", "a1b22" becomes "a#b#". Input with no match is
     * returned as it is.
     */
    public final String replaceWith(String input, Callback transform) {
        Matcher matcher = ((Pattern) this.pattern).matcher(input);
        RegexMatch nextMatch = !matcher.find(0) ? null : new RegexMatch(matcher, input);
        String result;
        if (nextMatch == null) {
            result = input.toString();
        } else {
            int inputLength = input.length();
            StringBuilder builder = new StringBuilder(inputLength);
            int lastEnd = 0;

            do {

                Matcher m =  nextMatch.matcher;
                builder.append(input, lastEnd, CollectionUtil.range(m.start(), m.end()).first);
                builder.append((CharSequence) transform.invoke(nextMatch));
                lastEnd = CollectionUtil.range(m.start(), m.end()).last + 1;
                // After an empty match the search continues one character further on.
                CharSequence matchInput = nextMatch.input;
                int nextStart = m.end() + (m.end() == m.start() ? 1 : 0);
                if (nextStart <= matchInput.length()) {
                    Matcher nextMatcher = m.pattern().matcher(matchInput);
                    nextMatch = !nextMatcher.find(nextStart) ? null : new RegexMatch(nextMatcher, matchInput);
                } else {
                    nextMatch = null;
                }
            } while (lastEnd < inputLength && nextMatch != null);

            if (lastEnd < inputLength) {
                builder.append(input, lastEnd, inputLength);
            }

            result = builder.toString();
        }

        return result;
    }
    @Override
    public final String toString() {
        switch (kind) {
            // Kind 0 goes through String.valueOf, so it gives "null" while no pattern is set.
            case 0: return String.valueOf(pattern);
            default: return ((Pattern)this.pattern).toString();
        }
    }

    public String replaceAll2(String input, String replacement) {
        Pattern compiled = (Pattern)this.pattern;
        return compiled.matcher(input).replaceAll(replacement);
    }

    public PatternWrapper() {
        kind = 0;
    }

}
