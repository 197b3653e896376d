// Stands for the player's sort record that MultiComparator kind 7 compares by c().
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
