// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo: one video track rated for a renderer, with the fields its comparators read.
package unnamed;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TileRowSpec group;
    public final int trackIndex;
    public final TrackFormat format;
    // The selection parameters the track was rated under.
    public final TileStyle parameters;
    // Fits the viewport's pixel budget.
    public final boolean isWithinViewport;
    // The renderer handles the format (support level 4 in the low bits).
    public final boolean isWithinRendererCapabilities;
    // The track's language is the one asked for.
    public final boolean isPreferredLanguage;
    // Bitrate and pixel count, ordered by SortOrder.FORMAT_VALUE_ORDERING (-1 when unknown).
    public final Integer bitrate;
    public final Integer pixelCount;
    // The renderer can switch between mime types, and the frame rate is known: then frameRate (the rounded frame rate) counts.
    public final boolean allowsMixedMimeTypes;
    public final boolean hasFrameRate;
    public final int frameRate;
    // Flagged as the default track.
    public final boolean isDefault;

    public TrackCandidate(int rendererIndex, TileRowSpec group, int trackIndex, TileStyle parameters, int formatSupport, String language,
            int mixedMimeTypeSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.isWithinViewport = withinViewport;
        this.isWithinRendererCapabilities = (formatSupport & 7) == 4;
        this.isPreferredLanguage = language != null && language.equals(format.languageCode);
        this.bitrate = format.bitrate;
        this.pixelCount = format.width > 0 && format.height > 0 ? format.width * format.height : -1;
        this.allowsMixedMimeTypes = mixedMimeTypeSupport != 0;
        this.hasFrameRate = format.frameRate > 0;
        this.frameRate = Math.round(format.frameRate);
        this.isDefault = (format.selectionFlags & 1) != 0;
    }

    // Which track is better before bitrate and size are looked at: renderer support first, then the viewport, then the language.
    public static int compareNonQualityPreferences(TrackCandidate first, TrackCandidate second) {
        int result = Boolean.compare(first.isWithinRendererCapabilities, second.isWithinRendererCapabilities);
        if (result == 0) {
            result = Boolean.compare(first.isWithinViewport, second.isWithinViewport);
        }
        return result != 0 ? result : Boolean.compare(first.isPreferredLanguage, second.isPreferredLanguage);
    }
}
