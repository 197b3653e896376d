// Stand-in for media3's OpusUtil and VorbisUtil: Opus packet durations, Opus initialization data and Vorbis comment blocks.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class OpusUtil {
    // Decoders skip 80 ms after a seek.
    public static final long SEEK_PRE_ROLL_NS = 80000000L;

    // From the TOC byte: the frame duration of its configuration times the frame count (the second byte holds it for code 3).
    public static long getPacketDurationUs(byte toc, byte second) {
        int config = (toc & 255) >> 3;
        long frameUs;
        if (config < 12) {
            frameUs = new long[] {10000, 20000, 40000, 60000}[config & 3];
        } else if (config < 16) {
            frameUs = (config & 1) == 0 ? 10000 : 20000;
        } else {
            frameUs = new long[] {2500, 5000, 10000, 20000}[config & 3];
        }
        int code = toc & 3;
        int frames = code == 0 ? 1 : code == 3 ? second & 63 : 2;
        return frames * frameUs;
    }

    // The OpusHead packet, then the pre-skip and the seek pre-roll in nanoseconds as native-order longs.
    public static ArrayList buildInitializationData(byte[] header) {
        int preSkipSamples = (header[11] & 255) << 8 | (header[10] & 255);
        ArrayList data = new ArrayList();
        data.add(header);
        data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipSamples * 1000000000L / 48000).array());
        data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(SEEK_PRE_ROLL_NS).array());
        return data;
    }

    // A Vorbis comment block: vendor string, then the count and each "KEY=value" comment, lengths as little-endian ints.
    public static String[] readVorbisComments(ParsableByteArray data) {
        data.skipBytes(data.readLittleEndianInt());
        int count = data.readLittleEndianInt();
        String[] comments = new String[count];
        for (int i = 0; i < count; i++) {
            int length = data.readLittleEndianInt();
            comments[i] = new String(data.data, data.position, length, StandardCharsets.UTF_8);
            data.skipBytes(length);
        }
        return comments;
    }

    // One comment entry per "KEY=value" comment; null when none is well formed.
    public static MetadataEntries parseVorbisComments(List comments) {
        ArrayList entries = new ArrayList();
        for (Object comment : comments) {
            String text = (String) comment;
            int separator = text.indexOf('=');
            if (separator > 0) {
                entries.add(new CommentEntry(text.substring(0, separator), text.substring(separator + 1)));
            }
        }
        return entries.isEmpty() ? null : new MetadataEntries(entries);
    }
}
