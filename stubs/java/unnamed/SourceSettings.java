// Stand-in for media3's MediaItem.RequestMetadata: the request's media URI, none for the empty instance.
package unnamed;

import android.net.Uri;

public final class SourceSettings {
    public static final SourceSettings EMPTY = new SourceSettings(null);
    public final Uri mediaUri;

    public SourceSettings(Uri mediaUri) {
        this.mediaUri = mediaUri;
    }
}
