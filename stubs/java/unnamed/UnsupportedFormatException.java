// Stand-in for media3's AudioProcessor.UnhandledAudioFormatException: an audio processor cannot take this input format.
package unnamed;

public final class UnsupportedFormatException extends Exception {
    public final AudioFormat inputAudioFormat;

    public UnsupportedFormatException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
