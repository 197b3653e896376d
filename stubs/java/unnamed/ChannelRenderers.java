// Stand-in for media3's MediaMetadata: a media item's title (none for the empty instance).
package unnamed;

public final class ChannelRenderers {
    public static final ChannelRenderers EMPTY = new ChannelRenderers(null);
    public final CharSequence title;

    public ChannelRenderers(CharSequence title) {
        this.title = title;
    }
}
