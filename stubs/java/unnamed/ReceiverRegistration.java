// Stand-in for media3's AudioBecomingNoisyManager: the context a NoisyAudioReceiver is registered with, and whether it is registered.
package unnamed;

import android.content.Context;

public final class ReceiverRegistration {
    public final Context context;
    public NoisyAudioReceiver receiver;
    public boolean active;

    public ReceiverRegistration(Context context) {
        this.context = context;
    }
}
