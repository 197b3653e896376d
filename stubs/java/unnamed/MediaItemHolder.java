// Stand-in for media3's MediaItem.LocalConfiguration: the URI (and optional mime type) a media item plays from.
package unnamed;

import android.net.Uri;

import java.util.Collection;
import java.util.List;

public final class MediaItemHolder {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final Collection subtitleConfigurations;
    public final long imageDurationMs;

    public MediaItemHolder(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, Collection subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
