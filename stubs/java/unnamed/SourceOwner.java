// Whatever a track request is made for: the side that owns the media source's tracks.
package unnamed;

public interface SourceOwner {
}
