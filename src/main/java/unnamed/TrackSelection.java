package unnamed;

public final class TrackSelection {
    public final pm0 group;
    public final int[] tracks;

    public TrackSelection(pm0 group, int... tracks) {
        // Empty tracks are reported through w3.n. The array is stored as passed, not copied.
        if (tracks.length == 0) {
            w3.n("Empty tracks are not allowed", new IllegalArgumentException());
        }
        this.group = group;
        this.tracks = tracks;
    }
}
