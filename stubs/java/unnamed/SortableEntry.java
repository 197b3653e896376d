// Stands for the player's ranked record that MultiComparator kinds 13 and 14 sort: two int ranks (a, b), then two comparable tie-breaks (c, d).
package unnamed;

public final class SortableEntry {
    public final int a;
    public final int b;
    public final Comparable c;
    public final Comparable d;

    public SortableEntry(int a, int b, Comparable c, Comparable d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
