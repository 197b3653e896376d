/*
 * Wraps another timeline and stamps the stored manifest into each window that it returns.
 */
package unnamed;

public final class ManifestTimeline extends WrappingTimeline {

  public final MediaUrlEncoder manifest;

  
  public ManifestTimeline(BaseTimeline timeline, MediaUrlEncoder manifest) {
    super(timeline);
    this.manifest = manifest;
  }

  
  @Override
  public final Window2 getWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    // The wrapped timeline fills the window first, so the assignment below replaces any mediaItem
    // it set.
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.mediaItem = manifest;
    return window;
  }
}
