// Stand-in for media3's TrackGroup: tracks of one type that carry the same content (e.g. the audio renditions of a stream).
package unnamed;

public final class TileRowSpec {
    public final String id;
    // C.TRACK_TYPE_*: 1 audio, 2 video, 3 text.
    public final int type;
    public final int length;
    public final TrackFormat[] formats;

    public TileRowSpec(String id, int type, TrackFormat... formats) {
        this.id = id;
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
