// Stands for the track selector's text track info: MultiComparator kind 7 compares lists by their first entries with c().
package unnamed;

public final class SortKey {
    public final int value;

    public SortKey(int value) {
        this.value = value;
    }

    public int c(SortKey other) {
        return Integer.compare(this.value, other.value);
    }
}
