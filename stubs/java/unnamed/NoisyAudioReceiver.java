// Stand-in for media3's AudioBecomingNoisyReceiver: when the audio output becomes noisy (headphones unplugged), the player is paused on its handler (ActionRunnable kind 2).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final ReceiverRegistration registration;
    public final Handler handler;
    public final PlayerComponentListener listener;

    public NoisyAudioReceiver(ReceiverRegistration registration, Handler handler, PlayerComponentListener listener) {
        this.registration = registration;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(new ActionRunnable(2, this));
        }
    }
}
