/*
 * Reads Opus headers and packet durations from Ogg pages. An identification header builds the
 * track format, a comment header adds metadata to it once, and any later packet ends header
 * parsing by returning false. commentsRead remembers the comment header, and resetState(true)
 * clears it so a new stream reads its comments again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusPayloadReader extends AudioPayloadReader {
    // "OpusHead" and "OpusTags" packet signatures
    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean commentsRead;

    /**
     * Checks the signature without consuming it: the position is saved, the bytes are read and the
     * position is restored. If too few bytes remain, it returns false without reading.
     */
    public static boolean matchesPrefix(ParsableByteArray parsableByteArray, byte[] bArr) {
        if (parsableByteArray.bytesLeft() < bArr.length) {
            return false;
        }
        int i = parsableByteArray.position;
        byte[] bArr2 = new byte[bArr.length];
        parsableByteArray.readBytes(bArr2, 0, bArr.length);
        parsableByteArray.setPosition(i);
        return Arrays.equals(bArr2, bArr);
    }

    @Override
    public final long getSampleDurationUs(ParsableByteArray parsableByteArray) {
        byte[] bArr = parsableByteArray.data;
        byte b = bArr[0];
        // For example, if OpusUtil returns 20000 for the packet and sampleRate is 48000, the
        // result is 48000 * 20000 / 1000000 = 960. A one-byte packet passes 0 as the second byte.
        return sampleRate * OpusUtil.getPacketDurationUs(b, bArr.length > 1 ? bArr[1] : (byte) 0) / 1000000;
    }

    @Override
    public final boolean parseHeaders(ParsableByteArray parsableByteArray, long j, OutputHolder outputHolder) throws ParserException {
        if (matchesPrefix(parsableByteArray, OPUS_HEAD)) {
            byte[] copyOf = Arrays.copyOf(parsableByteArray.data, parsableByteArray.limit);
            // Byte 9 is masked with 255 so the channel count is read as unsigned.
            int channelCount = copyOf[9] & 255;
            ArrayList initializationData = OpusUtil.buildInitializationData(copyOf);
            // The format is built only once; if one already exists, the head packet is skipped and
            // true is still returned.
            if (((TrackFormat) outputHolder.format) == null) {
                TrackFormat2 trackFormat2 = new TrackFormat2();
                trackFormat2.containerMimeType = MimeTypes.normalize("audio/ogg");
                trackFormat2.sampleMimeType = MimeTypes.normalize("audio/opus");
                trackFormat2.channelCount = channelCount;
                trackFormat2.sampleRate = 48000;
                trackFormat2.initializationData = initializationData;
                outputHolder.format = new TrackFormat(trackFormat2);
                return true;
            }
        } else {
            boolean matchesPrefix = matchesPrefix(parsableByteArray, OPUS_TAGS);
            TrackFormat format = (TrackFormat) outputHolder.format;
            if (!matchesPrefix) {
                // A packet with neither signature requires an existing format, since getClass
                // throws on null, and returning false tells the caller that the headers are
                // finished.
                format.getClass();
                return false;
            }
            format.getClass();
            if (!this.commentsRead) {
                this.commentsRead = true;
                // Skips the 8 signature bytes before the comment fields.
                parsableByteArray.skipBytes(8);
                MetadataEntries metadata = OpusUtil.parseVorbisComments(ImmutableList.copyOf(OpusUtil.readVorbisComments(parsableByteArray)));
                if (metadata != null) {
                    TrackFormat2 builder = ((TrackFormat) outputHolder.format).buildUpon();
                    // The parsed entries are merged with any metadata the format already holds.
                    builder.metadata = metadata.copyWithAppendedEntriesFrom(((TrackFormat) outputHolder.format).metadata);
                    outputHolder.format = new TrackFormat(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void resetState(boolean z) {
        super.resetState(z);
        if (z) {
            this.commentsRead = false;
        }
    }
}
