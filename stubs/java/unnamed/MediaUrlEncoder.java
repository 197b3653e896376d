// Stand-in for media3's MediaItem: an id and the local configuration (URI) the player loads.
package unnamed;

import android.net.Uri;

import java.util.Collections;

public class MediaUrlEncoder {
    public final String mediaId;
    public final ExtractorOptions clipping;
    // Null when the item has no URI to play.
    public final MediaItemHolder source;
    public final SubtitleOptions liveConfiguration;
    public final ChannelRenderers metadata;
    public final SourceSettings requestMetadata;

    public MediaUrlEncoder(String mediaId, ExtractorOptions clipping, MediaItemHolder source, SubtitleOptions liveConfiguration,
            ChannelRenderers metadata, SourceSettings requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.source = source;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    public static MediaUrlEncoder fromUri(String uri) {
        MediaItemHolder source = new MediaItemHolder(Uri.parse(uri), null, null, Collections.EMPTY_LIST, Collections.EMPTY_LIST, PlayerController.TIME_UNSET);
        return new MediaUrlEncoder("", new ExtractorOptions(new PositionHolder()), source, new SubtitleOptions(new DataSourceHolder()),
                ChannelRenderers.EMPTY, SourceSettings.EMPTY);
    }
}
