// Stands for the small library helpers the shrinker merged here: Kotlin's closeFinally, the player's shared AudioManager and its log calls.
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.io.Closeable;

public final class Logger {
    public static AudioManager audioManager;

    public static void closeFinally(Closeable closeable, Throwable cause) {
        StreamUtils.closeAfter(closeable, cause);
    }

    // Made once from the application context and shared.
    public static synchronized AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public static void log(String message) {
        Log.w("Player", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Player", message, error);
    }
}
