/*
 * Static helpers that set spatialization options on an AudioAttributes builder: mark content as
 * not spatialized, or set spatialization behavior 0 (automatic).
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void disableSpatialization(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }

    public static void setAutoSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }
}
