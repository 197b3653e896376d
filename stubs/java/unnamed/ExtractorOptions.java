// Stand-in for media3's MediaItem.ClippingConfiguration: the item plays from the start position held (the stand-in does not clip the end).
package unnamed;

public final class ExtractorOptions {
    public final long startPositionMs;

    public ExtractorOptions(PositionHolder start) {
        this.startPositionMs = start.position;
    }
}
