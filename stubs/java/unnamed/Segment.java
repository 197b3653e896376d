// Stand-in for media3's SlowMotionData.Segment: a stretch of a video, in ms, played slowed down by speedDivisor.
package unnamed;

public final class Segment {
    public final long start;
    public final long end;
    public final int speedDivisor;

    public Segment(long start, long end, int speedDivisor) {
        if (start >= end) {
            throw new IllegalArgumentException("Segment ends before it starts");
        }
        this.start = start;
        this.end = end;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Segment && ((Segment) obj).start == start && ((Segment) obj).end == end && ((Segment) obj).speedDivisor == speedDivisor;
    }

    @Override
    public int hashCode() {
        // This hash truncates each time to int, unlike media3, which hashes all three values with
        // Guava's Objects.hashCode.
        return ((int) start * 31 + (int) end) * 31 + speedDivisor;
    }

    @Override
    public String toString() {
        return "Segment: startTimeMs=" + start + ", endTimeMs=" + end + ", speedDivisor=" + speedDivisor;
    }
}
