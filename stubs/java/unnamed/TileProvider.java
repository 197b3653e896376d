// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory: rates the tracks of one group for one renderer.
package unnamed;

public interface TileProvider {
    // One TrackCandidate per track of the group; formatSupport holds the renderer's support of each track.
    ImmutableList selectTracks(int rendererIndex, TileRowSpec group, int[] formatSupport);
}
