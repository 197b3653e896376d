/*
 * Forwards each audio focus change, wrapped in a FocusChangeTask with this wrapper, to
 * PlatformUtils.runOnHandler on a handler built for the caller's looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListenerHandler implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    public AudioFocusListenerHandler(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.listener = listener;
        // Only the given handler's looper is kept; a fresh Handler with no callback is built on
        // it.
        this.handler = new Handler(handler.getLooper(), null);

    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        PlatformUtils.runOnHandler(
                handler,
                new FocusChangeTask(
                        focusChange,
                        0,
                        this
                )
        );
    }
}
