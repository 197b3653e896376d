// Stand-in for media3's BaseAudioProcessor: keeps the input format and the output buffer that subclasses fill.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessor {
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public ByteBuffer buffer = BufferProcessor.EMPTY_BUFFER;

    // The output format for this input, or NOT_SET when the input passes through unchanged.
    public abstract AudioFormat configure(AudioFormat inputAudioFormat) throws UnsupportedFormatException;

    public abstract void queueInput(ByteBuffer inputBuffer);

    // A cleared buffer of at least size bytes in native order, for the output of one input.
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        return buffer;
    }
}
