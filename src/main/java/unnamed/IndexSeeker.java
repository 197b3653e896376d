/*
 * Runs a bisection seek over a media stream. startSeek builds a SeekSearch from the fixed
 * SeekTable bounds. handlePendingSeek then narrows the floor and ceiling using timestamps that the
 * SegmentReader finds at estimated byte positions. Each call either skips forward within 262144
 * bytes or stores a target in the PositionHolder and returns 1, so the caller moves the input and
 * calls again while a search is active. The reader is told through onSeekFinished whenever a
 * search ends.
 */
package unnamed;

import java.io.IOException;

// Binary search over the stream for the position of a target time.
public final class IndexSeeker {

    public final SeekTable seekTable;

    public final SegmentReader reader;

    /**
     * Null when no seek is active. startSeek sets it, and handlePendingSeek needs it set and
     * clears it when the search ends.
     */
    public SeekSearch seekOperation;

    /**
     * When the floor-to-ceiling byte span shrinks to this size or below, the search stops and
     * seeks to the floor position.
     */
    public final int minimumSearchRange;

    public IndexSeeker(TimeAdjuster timeAdjuster, SegmentReader segmentReader, long durationUs, long floorTime, long ceilingTime, long floorPos, long ceilingPos, int minSearchRange) {
        this.reader = segmentReader;
        this.minimumSearchRange = minSearchRange;
        this.seekTable = new SeekTable(timeAdjuster, durationUs, floorTime, ceilingTime, floorPos, ceilingPos);
    }

    // Reads a big-endian int.
    public static int readInt(byte[] data, int offset) {
        // Each byte is masked with 255 to avoid sign extension; for example, bytes 00 00 01 02
        // give 258.
        return data[offset + 3] & 255 | (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8;
    }

    public static int seekToPosition(ExtractorInput extractorInput, long position, PositionHolder positionHolder) {
        // Returns 0 when the input is already at the position, so reading can go on; otherwise it
        // records the position and returns 1 so the caller performs the seek.
        if (position == extractorInput.getPosition()) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }

    public final int handlePendingSeek(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        long nextSearchPosition;
        SegmentReader reader;
        while (true) {
            SeekSearch seekSearch = this.seekOperation;
            // getClass acts as a null check, so calling this before startSeek throws.
            seekSearch.getClass();
            long floorPosition = seekSearch.floorPosition;
            long ceilingPosition = seekSearch.ceilingPosition;
            nextSearchPosition = seekSearch.nextSearchPosition;
            reader = this.reader;
            if (ceilingPosition - floorPosition <= this.minimumSearchRange) {
                this.seekOperation = null;
                reader.onSeekFinished();
                return seekToPosition(extractorInput, floorPosition, positionHolder);
            }
            long position = nextSearchPosition - extractorInput.getPosition();
            // A probe behind the current position, or more than 262144 bytes ahead, is reached
            // through a seek request; a closer probe is skipped to directly in the stream.
            if (position < 0 || position > 262144) {
                return seekToPosition(extractorInput, nextSearchPosition, positionHolder);
            }
            extractorInput.skip((int) position);
            // Resetting the peek position makes the reader's timestamp search start peeking from
            // the position just skipped to.
            extractorInput.resetPeekPosition();
            SegmentResult segmentResult = reader.searchForTimestamp(extractorInput, seekSearch.targetPosition);
            int resultType = segmentResult.type;
            long resultTime = segmentResult.time;
            long resultPosition = segmentResult.position;
            // Result -3 ends the search with a seek to the current estimate, -2 raises the floor,
            // -1 lowers the ceiling, 0 gives an exact position, and any other value is an illegal
            // state.
            if (resultType == -3) {
                break;
            } else if (resultType == -2) {
                // The floor moves to the result, and the next probe is interpolated between the
                // new floor and the unchanged ceiling.
                seekSearch.floorTime = resultTime;
                seekSearch.floorPosition = resultPosition;
                seekSearch.nextSearchPosition = SeekSearch.calculateNextSearchPosition(seekSearch.targetPosition, resultTime, seekSearch.ceilingTime, resultPosition, seekSearch.ceilingPosition, seekSearch.bytesPerFrame);
            } else if (resultType != -1) {
                if (resultType != 0) {
                    Checks.illegalState("Invalid case");
                    return 0;
                }
                // For an exact hit, the input is skipped forward when the target is within 262144
                // bytes ahead, so seekToPosition usually returns 0; otherwise it asks for a seek.
                long position2 = resultPosition - extractorInput.getPosition();
                if (position2 >= 0 && position2 <= 262144) {
                    extractorInput.skip((int) position2);
                }
                this.seekOperation = null;
                reader.onSeekFinished();
                return seekToPosition(extractorInput, resultPosition, positionHolder);
            } else {
                seekSearch.ceilingTime = resultTime;
                seekSearch.ceilingPosition = resultPosition;
                seekSearch.nextSearchPosition = SeekSearch.calculateNextSearchPosition(seekSearch.targetPosition, seekSearch.floorTime, resultTime, seekSearch.floorPosition, resultPosition, seekSearch.bytesPerFrame);
            }
        }
        this.seekOperation = null;
        reader.onSeekFinished();
        return seekToPosition(extractorInput, nextSearchPosition, positionHolder);
    }

    public final void startSeek(long time) {
        SeekSearch current = this.seekOperation;
        // A repeated request for the same time keeps the current search, so its narrowed bounds
        // are not thrown away.
        if (current != null && current.seekTime == time) {
            return;
        }
        SeekTable table = this.seekTable;
        // Each new search starts from the full table bounds, with the target time converted by the
        // table's adjuster.
        this.seekOperation = new SeekSearch(time, table.converter.adjust(time), table.floorTime, table.ceilingTime, table.floorPosition, table.ceilingPosition);
    }
}
