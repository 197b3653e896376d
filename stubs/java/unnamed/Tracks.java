// Stand-in for media3's Tracks: the track groups of the current item with their selection.
package unnamed;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.EMPTY);
    public final ImmutableList groups;

    public Tracks(ImmutableList groups) {
        this.groups = groups;
    }
}
