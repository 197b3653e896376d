// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo: one video track rated for a renderer, with the fields its comparators read.
package unnamed;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TileRowSpec group;
    public final int trackIndex;
    public final TrackFormat format;
    // The selection parameters the track was rated under.
    public final TileStyle i;
    // Fits the viewport's pixel budget.
    public final boolean h;
    // The renderer handles the format (support level 4 in the low bits).
    public final boolean k;
    // The track's language is the one asked for.
    public final boolean B;
    // Bitrate and pixel count, ordered by SortOrder.k (-1 when unknown).
    public final Integer n;
    public final Integer m;
    // The renderer can switch between mime types, and the frame rate is known: then A (the rounded frame rate) counts.
    public final boolean x;
    public final boolean z;
    public final int A;
    // Flagged as the default track.
    public final boolean y;

    public TrackCandidate(int rendererIndex, TileRowSpec group, int trackIndex, TileStyle parameters, int formatSupport, String language,
            int mixedMimeTypeSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
        this.i = parameters;
        this.h = withinViewport;
        this.k = (formatSupport & 7) == 4;
        this.B = language != null && language.equals(format.languageCode);
        this.n = format.bitrate;
        this.m = format.width > 0 && format.height > 0 ? format.width * format.height : -1;
        this.x = mixedMimeTypeSupport != 0;
        this.z = format.frameRate > 0;
        this.A = Math.round(format.frameRate);
        this.y = (format.selectionFlags & 1) != 0;
    }

    // Which track is better before bitrate and size are looked at: renderer support first, then the viewport, then the language.
    public static int c(TrackCandidate first, TrackCandidate second) {
        int result = Boolean.compare(first.k, second.k);
        if (result == 0) {
            result = Boolean.compare(first.h, second.h);
        }
        return result != 0 ? result : Boolean.compare(first.B, second.B);
    }
}
