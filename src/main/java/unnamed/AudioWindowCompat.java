/*
 * Static pass-through helpers that each apply one setting to a platform builder passed in (audio
 * attributes, audio track or window insets), changing that builder in place and returning nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.WindowInsets;

public abstract class AudioWindowCompat {
   public static void noOp() {
      // noop
   }

   public static void setAllowAllCapture(AudioAttributes.Builder builder) {
      builder.setAllowedCapturePolicy(1);
   }

   public static void setHapticsMuted(AudioAttributes.Builder builder) {
      // Muting is fixed to true; no argument lets a caller unmute.
      builder.setHapticChannelsMuted(true);
   }

   public static void setOffloaded(AudioTrack.Builder builder, boolean offloaded) {
      builder.setOffloadedPlayback(offloaded);
   }

   public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }
}
