// Stands for Kotlin's MatcherMatchResult: one match of a regex over its input.
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchGroupList groupValues;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public MatchGroupList getGroupValues() {
        if (this.groupValues == null) {
            this.groupValues = new MatchGroupList(this);
        }
        return this.groupValues;
    }
}
