// Stand-in for media3's Ac3Reader: splits an AC-3 byte stream into its sync frames and writes each frame as one sample.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class Ac3PayloadReader {
    // Bitrates in kbit/s by half of frmsizecod.
    public static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};

    public final String mimeType;
    public TrackSampleOutput output;
    public TrackFormat format;
    // Time of the next frame; the extractor sets it to 0 when reading (re)starts.
    public long timeUs;
    // Bytes of a frame not yet complete.
    public ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public Ac3PayloadReader(String mimeType) {
        this.mimeType = mimeType;
    }

    // Size in bytes of a sync frame, or -1 for a reserved code (fscod 3 or frmsizecod past 37).
    public static int frameSize(int fscod, int frmsizecod) {
        if (fscod < 0 || fscod > 2 || frmsizecod < 0 || frmsizecod > 37) {
            return -1;
        }
        int bitrate = BITRATES[frmsizecod / 2];
        if (fscod == 0) {
            return bitrate * 4;
        }
        if (fscod == 2) {
            return bitrate * 6;
        }
        // 44.1 kHz frames are padded by one word on odd codes.
        return (bitrate * 96000 / 44100 + (frmsizecod % 2)) * 2;
    }

    public final void reset() {
        pending.reset();
    }

    public final void createTracks(Controller controller, TimeRange2 idGenerator) {
        this.output = controller.createTrack(idGenerator.generateNewId(), 1);
    }

    public final void consume(ParsableByteArray data) {
        pending.write(data.data, data.position, data.bytesLeft());
        data.setPosition(data.limit);
        byte[] bytes = pending.toByteArray();
        int start = 0;
        while (true) {
            // Looks for the 0x0B77 sync word.
            while (start + 1 < bytes.length && !((bytes[start] & 255) == 11 && (bytes[start + 1] & 255) == 119)) {
                start++;
            }
            if (start + 6 > bytes.length) {
                break;
            }
            int fscod = (bytes[start + 4] & 192) >> 6;
            int size = frameSize(fscod, bytes[start + 4] & 63);
            if (size <= 0) {
                start++;
                continue;
            }
            if (start + size > bytes.length) {
                break;
            }
            if (format == null) {
                TrackFormat2 builder = new TrackFormat2();
                builder.sampleMimeType = mimeType;
                builder.sampleRate = SAMPLE_RATES[fscod];
                format = new TrackFormat(builder);
                output.configure(format);
            }
            byte[] frame = new byte[size];
            System.arraycopy(bytes, start, frame, 0, size);
            output.writeSampleData(size, new ParsableByteArray(frame));
            output.onSampleMetadata(timeUs, 1, size, 0, null);
            // Each AC-3 frame holds 1536 samples.
            timeUs += 1536L * 1000000L / format.sampleRate;
            start += size;
        }
        pending.reset();
        pending.write(bytes, start, bytes.length - start);
    }
}
