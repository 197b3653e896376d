// Stand-in for media3's MediaItem.LiveConfiguration: the live offset a stream asks for (unset here).
package unnamed;

public final class SubtitleOptions {
    public final long targetOffsetMs;

    public SubtitleOptions(DataSourceHolder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
