// Stand-in for the player's audio capabilities: the encodings and channel count the output takes, read from the HDMI plug broadcast or else the routed device.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class HdmiAudioHelper {
    // 16-bit PCM (AudioFormat.ENCODING_PCM_16BIT), which every output takes.
    public static final ImmutableList set = ImmutableList.of(2);
    public final ImmutableList encodings;
    public final int maxChannelCount;

    public HdmiAudioHelper(ImmutableList encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    // plug is the last HDMI audio plug broadcast (null when none was sent).
    public static HdmiAudioHelper compute(Context context, Intent plug, AudioAttributes config, AudioDeviceInfo device, List outputs) {
        if (plug != null && plug.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] plugEncodings = plug.getIntArrayExtra("android.media.extra.ENCODINGS");
            ArrayList encodings = new ArrayList();
            if (plugEncodings != null) {
                for (int encoding : plugEncodings) {
                    encodings.add(encoding);
                }
            }
            return new HdmiAudioHelper(encodings.isEmpty() ? set : ImmutableList.copyOf(encodings),
                    plug.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 2));
        }
        int channels = 2;
        if (device != null) {
            for (int count : device.getChannelCounts()) {
                channels = Math.max(channels, count);
            }
        }
        return new HdmiAudioHelper(set, channels);
    }
}
