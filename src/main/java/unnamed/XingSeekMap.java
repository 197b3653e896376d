/*
 * Seek map driven by a 100-entry table of positions on a 0 to 256 scale over dataSize. It maps
 * time to byte position and back by linear interpolation between table entries. With no table the
 * stream is not seekable: every time maps to dataStart plus minDataOffset, and every position maps
 * to time 0.
 */
package unnamed;

public final class XingSeekMap implements SeekMap {
    public final long dataStart;
    public final long dataSize;
    public final long[] seekTable;
    public final int minDataOffset;
    public final long durationUs;
    public final long endPosition;      // dataStart + dataSize, ou -1 se o tamanho for desconhecido
    public final int bitrate;

    public XingSeekMap(long dataStart, int minDataOffset, long durationUs, int bitrate, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.minDataOffset = minDataOffset;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        this.endPosition = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return this.endPosition;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getTimeUsForPosition(long position) {
        long tableIndex = position - this.dataStart;
        // Positions at or before minDataOffset from dataStart map to time 0.
        if (!this.isSeekable() || tableIndex <= this.minDataOffset) {
            return 0L;
        }
        long[] table = this.seekTable;
        table.getClass();
        // Converts the byte offset to the table's 0 to 256 scale. For example, offset 5,000 of a
        // 10,000-byte stream gives 128.
        double square = 256.0 * (double) tableIndex / (double) this.dataSize;
        int idx = DisplayUtils.binarySearchFloor(table, (long) square, true);
        // Entry idx stands for idx percent of the duration. The next entry, or 256 after entry 99,
        // closes the segment, and the time is interpolated inside it.
        long t0 = this.durationUs * idx / 100L;
        long val0 = table[idx];
        long t1 = this.durationUs * (idx + 1L) / 100L;
        long val1 = (idx == 99) ? 256L : table[idx + 1];
        // If two entries are equal, the fraction is 0 to avoid dividing by zero, and the segment's
        // start time is returned.
        double diff = val0 == val1 ? 0.0 : (square - val0) / (val1 - val0);
        long deltaTime = t1 - t0;
        return Math.round(diff * deltaTime) + t0;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!this.isSeekable()) {
            SeekPoint singlePoint = new SeekPoint(0L, this.dataStart + (long) this.minDataOffset);
            return new SeekPoints(singlePoint, singlePoint);
        }
        long clampedTime = DisplayUtils.clamp(timeUs, 0L, this.durationUs);
        // Time becomes a percent of the duration. For example, 25.5% starts at entry 25 and moves
        // halfway toward entry 26.
        double percent = clampedTime * 100.0 / this.durationUs;
        double seekPos;
        if (percent <= 0.0) {
            seekPos = 0.0;
        } else if (percent >= 100.0) {
            seekPos = 256.0;
        } else {
            int idx = (int) percent;
            long[] table = this.seekTable;
            table.getClass();
            double val0 = table[idx];
            double val1 = (idx == 99) ? 256.0 : table[idx + 1];
            double frac = percent - idx;
            seekPos = val0 + frac * (val1 - val0);
        }
        // The scaled value is turned back into bytes and kept between minDataOffset and dataSize -
        // 1, so the seek lands neither before that offset nor past the data.
        long offsetCalc = Math.round(seekPos / 256.0 * this.dataSize);
        long clampedOffset = DisplayUtils.clamp(offsetCalc, (long) this.minDataOffset, this.dataSize - 1L);
        long targetPosition = this.dataStart + clampedOffset;
        SeekPoint point = new SeekPoint(clampedTime, targetPosition);
        // Both seek points are the same, because the table gives one position per time.
        return new SeekPoints(point, point);
    }

    @Override
    public final int getAverageBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
