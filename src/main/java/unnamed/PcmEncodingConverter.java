/*
 * Reformats PCM buffers into two-byte samples. configure accepts a fixed set of input encodings
 * and reports an output format with encoding 2. queueInput sizes the output from the input length
 * using each encoding's bytes per sample, then either copies selected bytes of each sample or
 * clamps and rescales floating-point samples. The input buffer is fully consumed and the output is
 * flipped, ready to read.
 */
package unnamed;

import java.nio.ByteBuffer;

// Converts the supported PCM encodings to 16-bit little-endian PCM.
public final class PcmEncodingConverter extends AudioProcessor {
    @Override // unnamed.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws UnsupportedFormatException {
        int encoding = audioFormat.encoding;
        // Nine input encodings are accepted and anything else throws UnsupportedFormatException;
        // the output keeps the sample rate and channel count.
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4 || encoding == 1879048192) {
            if (encoding != 2) {
                return new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2);
            }
            // Input that already uses encoding 2 gets NOT_SET back instead of a new format.
            return AudioFormat.NOT_SET;
        }
        throw new UnsupportedFormatException(audioFormat);
    }

    @Override // unnamed.AudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // The output byte count follows each encoding's bytes per sample. For example, 300 bytes
        // of 3-byte samples give 300 / 3 * 2 = 200 bytes; one-byte input doubles, 4-byte input
        // halves, and 8-byte input shrinks to a quarter.
        int outputSize = limit - position;
        switch (this.inputFormat.encoding) {
            case 3:
                outputSize *= 2;
                break;
            case 4:
                outputSize /= 2;
                break;
            case 21:
                outputSize = outputSize / 3 * 2;
                break;
            case 22:
                outputSize /= 2;
                break;
            // Two-byte samples keep the same byte count; only their byte order changes below.
            case 268435456:
                break;
            case 1342177280:
                outputSize = outputSize / 3 * 2;
                break;
            case 1610612736:
                outputSize /= 2;
                break;
            case 1879048192:
                outputSize /= 4;
                break;
            default:
                // If Checks.fail returns, the input buffer is left unconsumed and no output is
                // produced.
                Checks.fail();
                return;
        }
        ByteBuffer outputBuffer = replaceOutputBuffer(outputSize);
        switch (this.inputFormat.encoding) {
            case 3:
                while (position < limit) {
                    outputBuffer.put((byte) 0);
                    // Each one-byte sample becomes a zero low byte followed by the value minus 128
                    // as the high byte; for example, 192 becomes 64.
                    outputBuffer.put((byte) ((byteBuffer.get(position) & 255) - 128));
                    position++;
                }
                break;
            case 4:
                while (position < limit) {
                    // Float samples are clamped to -1..1, scaled by 32767 and truncated, so 0.5
                    // gives 16383, which is then written low byte first.
                    short floatSample = (short) (int) (DisplayUtils.clamp(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                    outputBuffer.put((byte) (floatSample & 255));
                    outputBuffer.put((byte) ((floatSample >> 8) & 255));
                    position += 4;
                }
                break;
            case 21:
                while (position < limit) {
                    // Keeps bytes 1 and 2 of each 3-byte group in order and drops byte 0.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position + 2));
                    position += 3;
                }
                break;
            case 22:
                while (position < limit) {
                    // Keeps bytes 2 and 3 of each 4-byte group in order and drops bytes 0 and 1.
                    outputBuffer.put(byteBuffer.get(position + 2));
                    outputBuffer.put(byteBuffer.get(position + 3));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    // Swaps the two bytes of each 2-byte sample.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 2;
                }
                break;
            case 1342177280:
                while (position < limit) {
                    // Writes byte 1 and then byte 0 of each 3-byte group, and drops byte 2.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 3;
                }
                break;
            case 1610612736:
                while (position < limit) {
                    // Writes byte 1 and then byte 0 of each 4-byte group, and drops bytes 2 and 3.
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                    position += 4;
                }
                break;
            case 1879048192:
                while (position < limit) {
                    // Double samples are clamped to -1..1, scaled by 32767 and written low byte
                    // first, reading 8 input bytes per sample.
                    short doubleSample = (short) (int) (Math.max(-1.0d, Math.min(byteBuffer.getDouble(position), 1.0d)) * 32767.0d);
                    outputBuffer.put((byte) (doubleSample & 255));
                    outputBuffer.put((byte) ((doubleSample >> 8) & 255));
                    position += 8;
                }
                break;
            default:
                Checks.fail();
                return;
        }
        // Moving the input position to its limit marks all input as consumed, and flipping the
        // output limits it to the bytes actually written.
        byteBuffer.position(byteBuffer.limit());
        outputBuffer.flip();
    }
}
