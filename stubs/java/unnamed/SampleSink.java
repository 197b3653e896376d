// Stands for the player's sample consumer that BackgroundTintHelper's sample queue feeds in time order.
package unnamed;

public interface SampleSink {
    void onSample(long timeUs, ParsableByteArray data);
}
