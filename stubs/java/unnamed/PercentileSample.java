// Stands for one weighted sample of the player's sliding percentile (SlidingSamples): arrival index a, weight b, value c.
package unnamed;

public final class PercentileSample {
    public int a;
    public int b;
    public float c;
}
