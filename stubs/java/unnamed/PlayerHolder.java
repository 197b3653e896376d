// Holds the activity's two players (live preview/fullscreen and movie/episode), each null while there is none, so tasks and listeners can compare against them.
package unnamed;

public final class PlayerHolder {
    public Object livePlayer;
    public Object moviePlayer;
    // True once the movie player has been set up for the current title.
    public boolean ready;
}
