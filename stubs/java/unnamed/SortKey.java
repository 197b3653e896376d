// Stands for the track selector's text track info: MultiComparator kind 7 compares lists by their first entries with compareTo().
package unnamed;

public final class SortKey {
    public final int value;

    public SortKey(int value) {
        this.value = value;
    }

    public int compareTo(SortKey other) {
        return Integer.compare(this.value, other.value);
    }
}
