// Stand-in for the player's audio capabilities receiver: the output device audio is routed to, and what the output can play (HdmiAudioHelper), recomputed on a route change.
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

public final class AudioRouteMonitor {
    public final Context context;
    public final AudioAttributes config;
    public AudioDeviceInfo device;
    public HdmiAudioHelper capabilities;

    public AudioRouteMonitor(Context context, AudioAttributes config) {
        this.context = context;
        this.config = config;
    }

    // The output devices attached now.
    public final List snapshot() {
        return Arrays.asList(Logger.getAudioManager(context).getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public final void update(HdmiAudioHelper capabilities) {
        this.capabilities = capabilities;
    }
}
