// Stand-in for media3's FlacStreamMetadata / WavFormat as a seek table reads them: sample rate and channels of constant-rate audio.
package unnamed;

public final class SampleFormat {
    public final int sampleRate;
    public final int channelCount;

    public SampleFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
