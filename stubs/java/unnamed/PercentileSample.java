// Stands for one weighted sample of the player's sliding percentile (SlidingSamples): arrival index, weight and value.
package unnamed;

public final class PercentileSample {
    public int index;
    public int weight;
    public float value;
}
