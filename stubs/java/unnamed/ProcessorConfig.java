// Stand-in for media3's AudioProcessor.StreamMetadata: where in the stream a processor chain (re)starts.
package unnamed;

public final class ProcessorConfig {
    public static final ProcessorConfig DEFAULT = new ProcessorConfig(0L);
    public final long offsetUs;

    public ProcessorConfig(long offsetUs) {
        this.offsetUs = offsetUs;
    }
}
