// Stand-in for media3's MediaSource, as CompositeMediaSource's child holder (SessionBundle) names it; the stand-in player loads its items itself, so no caller reads a member of it.
package unnamed;

public interface MediaSourceHandle {
}
