// Stand-in for media3's DefaultRenderersFactory: the stand-in player renders nothing, it only keeps the settings.
package unnamed;

import android.content.Context;

public final class PlayerRenderersFactory {
    public final Context context;
    public boolean decoderFallbackEnabled;

    public PlayerRenderersFactory(Context context) {
        this.context = context;
    }
}
