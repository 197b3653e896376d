/*
 * A list view of a regex match's groups. Index 0 is the whole match and indexes 1 to groupCount
 * are the capture groups, and a group that did not take part reads as an empty string.
 */
package unnamed;

public final class MatchGroupList extends AbstractIndexedList {
    public final RegexMatch match;

    public MatchGroupList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public final boolean contains(Object element) {
        // A non-String can never equal a group, so it returns false before the base search runs.
        if (!(element instanceof String)) {
            return false;
        }
        return super.contains((String) element);
    }

    @Override
    public final Object get(int index) {
        String group = this.match.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public final int getSize() {
        // groupCount excludes group 0, hence the +1, so a pattern with two capture groups gives
        // size 3.
        return this.match.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) element);
    }
}
