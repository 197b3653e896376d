package unnamed;

/**
 * Immutable holder of owner, format and track index.
 */
public final class TrackRequest {
    public final SourceOwner owner;
    public final SourceFormat format;
    public final int index;

    public TrackRequest(SourceOwner owner, SourceFormat format, int index, long l) {
        this.owner = owner;
        this.format = format;
        this.index = index;
    }
}
