// Stands for the player's track-size record that MultiComparator kind 2 orders by size (largest first).
package unnamed;

public final class Dimensions {
    public final int size;

    public Dimensions(int size) {
        this.size = size;
    }
}
