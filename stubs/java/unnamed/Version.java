// Stands for the track selector's audio track info: MultiComparator kind 6 takes the best of each list and compares them with compareTo().
package unnamed;

public final class Version implements Comparable {
    public final int value;

    public Version(int value) {
        this.value = value;
    }

    public int compareTo(Version other) {
        return Integer.compare(this.value, other.value);
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((Version) other);
    }
}
