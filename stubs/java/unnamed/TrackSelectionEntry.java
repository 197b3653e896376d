// Stand-in for media3's Tracks.Group: one track group with, per track, whether it is supported and selected.
package unnamed;

public final class TrackSelectionEntry {
    public final TileRowSpec trackGroup;
    public final int length;
    public final boolean[] trackSupported;
    public final boolean[] trackSelected;

    public TrackSelectionEntry(TileRowSpec trackGroup, boolean[] trackSupported, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.length = trackGroup.length;
        this.trackSupported = trackSupported;
        this.trackSelected = trackSelected;
    }

    public final boolean isSupported(int trackIndex) {
        return trackSupported[trackIndex];
    }
}
