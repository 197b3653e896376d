// Stand-in for media3's ExoPlayer.Builder: holds the context and component suppliers the player is built from.
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public ObjectSupplier renderersFactorySupplier;
    public ObjectSupplier mediaSourceFactorySupplier;
    public ObjectSupplier loadControlSupplier;
    public boolean buildCalled;

    public PlayerBuilder(Context context, ObjectSupplier renderersFactorySupplier, ObjectSupplier mediaSourceFactorySupplier) {
        this.context = context;
        this.renderersFactorySupplier = renderersFactorySupplier;
        this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
    }
}
