// Stand-in for media3's StartOffsetExtractorInput and StartOffsetExtractorOutput (merged): lets an extractor read an embedded stream as if it began at startOffset.
package unnamed;

import java.io.IOException;

public final class StartOffsetAdapter implements ExtractorInput, Controller {
    public final int kind;
    public final long startOffset;
    public final ExtractorInput input;
    public final Controller output;

    // Input role: positions are reported relative to startOffset.
    public StartOffsetAdapter(ExtractorInput input, long startOffset) {
        // Unlike media3's StartOffsetExtractorInput, which checks that the wrapped input is
        // already at or past startOffset, this stub accepts any offset, so the positions it
        // reports can come out negative.
        this.kind = 0;
        this.startOffset = startOffset;
        this.input = input;
        this.output = null;
    }

    // Output role: seek positions the extractor reports are moved back by startOffset.
    public StartOffsetAdapter(int kind, long startOffset, Controller output) {
        this.kind = kind;
        this.startOffset = startOffset;
        this.input = null;
        this.output = output;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        input.readFully(target, offset, length);
    }

    @Override
    public int skip(int length) throws IOException {
        return input.skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        input.skipFully(length);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return input.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        input.peekFully(target, offset, length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return input.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        input.advancePeekPosition(length);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public long getPeekPosition() {
        return input.getPeekPosition() - startOffset;
    }

    @Override
    public long getPosition() {
        return input.getPosition() - startOffset;
    }

    @Override
    public long getLength() {
        long length = input.getLength();
        return length == -1 ? -1 : length - startOffset;
    }

    @Override
    public void setListener(final SeekMap2 seekMap) {
        output.setListener(new SeekMap2() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                SeekPoints points = seekMap.getSeekPoints(timeUs);
                return new SeekPoints(new SeekPoint(points.first.timeUs, points.first.position + startOffset),
                        new SeekPoint(points.second.timeUs, points.second.position + startOffset));
            }
        });
    }

    @Override
    public TrackSampleOutput createTrack(int trackIndex, int type) {
        return output.createTrack(trackIndex, type);
    }

    @Override
    public void finishTracks() {
        output.finishTracks();
    }
}
