// Stand-in for media3's DefaultTrackSelector.TextTrackInfo: one text track rated for a renderer against the two preferred languages.
package unnamed;

public final class TextTrackCandidate {
    public final int rendererIndex;
    public final TileRowSpec group;
    public final int trackIndex;
    public final TrackFormat format;
    public final TileStyle parameters;
    // The renderer handles the format (support level 4 in the low bits).
    public final boolean supported;
    // Flagged as the default (1) or forced (2) track.
    public final boolean isDefault;
    public final boolean isForced;
    // The track's language is the first or the second one asked for.
    public final boolean matchesLanguage;
    public final boolean matchesSecondLanguage;

    public TextTrackCandidate(int rendererIndex, TileRowSpec group, int trackIndex, TileStyle parameters, int formatSupport,
            String language, String secondLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.supported = (formatSupport & 7) == 4;
        this.isDefault = (format.selectionFlags & 1) != 0;
        this.isForced = (format.selectionFlags & 2) != 0;
        this.matchesLanguage = language != null && language.equals(format.languageCode);
        this.matchesSecondLanguage = secondLanguage != null && secondLanguage.equals(format.languageCode);
    }
}
