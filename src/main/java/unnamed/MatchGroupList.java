package unnamed;

/**
 * List view of a regex match's groups. Index 0 is the whole match.
 */
public final class MatchGroupList extends AbstractIndexedList {
    public final RegexMatch match;

    public MatchGroupList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can be elements, so any other type is reported as absent without a search.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int index) {
        String strGroup = this.match.matcher.group(index);
        // A group that did not take part in the match shows up as an empty string, never null.
        return strGroup == null ? "" : strGroup;
    }

    @Override
    public final int getSize() {
        // Adds 1 for group 0, which groupCount() leaves out.
        return this.match.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
