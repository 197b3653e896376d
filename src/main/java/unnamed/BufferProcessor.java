/*
 * Stage contract for processing audio in ByteBuffers. queue takes an input AudioFormat and returns
 * the output format or throws UnsupportedFormatException. EMPTY_BUFFER is a zero-capacity direct
 * buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * By default the value is passed through unchanged.
     */
    default long applyOffset(long j) {
        return j;
    }

    void finish();

    ByteBuffer getOutput();

    boolean isActive();

    boolean isEnded();

    void queueInput(ByteBuffer byteBuffer);

    AudioFormat queue(AudioFormat audioFormat) throws UnsupportedFormatException;

    void reset();

    void configure(ProcessorConfig audioConfig);
}
