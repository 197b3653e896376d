// Stands for the player's track-size record that MultiComparator kind 2 orders by b (largest first).
package unnamed;

public final class Dimensions {
    public final int b;

    public Dimensions(int b) {
        this.b = b;
    }
}
