/*
 * Holds a source owner, a track format and an index together; the constructor's long argument is
 * not stored.
 */
package unnamed;

public final class TrackRequest {
    public final SourceOwner owner;
    public final TrackFormat format;
    public final int index;

    public TrackRequest(SourceOwner owner, TrackFormat format, int index, long l) {
        this.owner = owner;
        this.format = format;
        this.index = index;
    }
}
