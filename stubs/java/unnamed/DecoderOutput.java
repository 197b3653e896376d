// Stands for the media engine's decoder output buffer: the decoded sample's time.
package unnamed;

public abstract class DecoderOutput {
    public long timeUs;
}
