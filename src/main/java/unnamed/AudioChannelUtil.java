/*
 * Collects the distinct channel masks that a device's audio profiles offer, skipping encapsulated
 * profiles and formats that DisplayUtils.isSupportedFormat rejects.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioChannelUtil {

    public static final ImmutableList DEFAULT_MASKS = ImmutableList.of(12);

    public static ImmutableList getSupportedChannelMasks(AudioDeviceInfo audioDeviceInfo) {

        // The set orders masks by their BitCountFunction key, largest first; a TreeSet treats
        // equal keys as duplicates, so only the first mask seen for each key is kept.
        TreeSet<Integer> channelMasks = new TreeSet<>(Comparator
                .comparing(new BitCountFunction()).reversed());
        List<AudioProfile> audioProfiles = audioDeviceInfo.getAudioProfiles();
        for (AudioProfile profile : audioProfiles) {
            if (profile.getEncapsulationType() == 1) {
                // Profiles with IEC 61937 encapsulation are skipped.
                continue;
            }
            if (!DisplayUtils.isSupportedFormat(profile.getFormat())) {

                continue;
            }
            for (int channelMask : profile.getChannelMasks()) {
                channelMasks.add(channelMask);
            }
        }
        return ImmutableList.copyOf(channelMasks);
    }
}
