/*
 * Holds a start time, an end time and a maximum speed.
 */
package unnamed;

public final class TimeRange {
    public float maxSpeed;

    public long endTimeUs;
    public long startTimeUs;
    /**
     * The no-argument form sets both times to Long.MIN_VALUE + 1 and maxSpeed to -Float.MAX_VALUE,
     * while the int form leaves all three at zero.
     */
    public TimeRange() {
        startTimeUs = -9223372036854775807L;
        maxSpeed = -3.4028235E38f;
        endTimeUs = -9223372036854775807L;
    }

    public TimeRange(int unused) {
    }
}
