// Stand-in for media3's Timeline.Window: one item of a timeline with its media item, flags and duration.
package unnamed;

public final class Window2 {
    public static final Object SINGLE_UID = new Object();

    public Object uid = SINGLE_UID;
    public MediaUrlEncoder mediaItem;
    public boolean isSeekable;
    public boolean isDynamic;
    public Object liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    // True while the window only stands in for content not yet known.
    public boolean placeholder;

    public final Window2 set(MediaUrlEncoder mediaItem, boolean isSeekable, boolean isDynamic, Object liveConfiguration,
            long defaultPositionUs, long durationUs) {
        this.uid = SINGLE_UID;
        this.mediaItem = mediaItem;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.placeholder = false;
        return this;
    }
}
