// Stands for the player's comparable version record that MultiComparator kind 6 takes the largest of.
package unnamed;

public final class Version implements Comparable {
    public final int value;

    public Version(int value) {
        this.value = value;
    }

    public int c(Version other) {
        return Integer.compare(this.value, other.value);
    }

    @Override
    public int compareTo(Object other) {
        return c((Version) other);
    }
}
