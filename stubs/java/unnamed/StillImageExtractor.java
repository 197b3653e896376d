// Stand-in for media3's SingleSampleExtractor: the whole input becomes one sample of one track of the given container type.
package unnamed;

import java.io.IOException;

public final class StillImageExtractor implements Extractor {
    public final int fileSignature;
    // -1: no signature to check, whoever created this has sniffed the input.
    public final int fileSignatureLength;
    public final String containerMimeType;
    public TrackSampleOutput track;
    // 1 reading the sample, 2 done.
    public int state;
    public int size;

    public StillImageExtractor(int fileSignature, int fileSignatureLength, String containerMimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // With no signature length, this stub accepts any input; media3's SingleSampleExtractor
        // instead checks in sniff that a signature was given and throws otherwise.
        if (fileSignatureLength <= 0) {
            return true;
        }
        ParsableByteArray scratch = new ParsableByteArray(fileSignatureLength);
        input.peekFully(scratch.data, 0, fileSignatureLength);
        int value = 0;
        for (int i = 0; i < fileSignatureLength; i++) {
            value = (value << 8) | scratch.readUnsignedByte();
        }
        return value == fileSignature;
    }

    @Override
    public final void init(Controller output) {
        // Track id 1024, type 4 (C.TRACK_TYPE_IMAGE).
        track = output.createTrack(1024, 4);
        TrackFormat2 builder = new TrackFormat2();
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = containerMimeType;
        track.configure(new TrackFormat(builder));
        output.finishTracks();
        output.setListener(new UnseekableMap(PlayerController.TIME_UNSET));
        state = 1;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (state != 1) {
            return -1;
        }
        int read = track.readSampleData(input, 1024, true);
        if (read == -1) {
            track.onSampleMetadata(0L, 1, size, 0, null);
            size = 0;
            state = 2;
            return -1;
        }
        size += read;
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        if (position == 0L || state == 1) {
            state = 1;
            size = 0;
        }
    }

    @Override
    public final void release() {
    }
}
