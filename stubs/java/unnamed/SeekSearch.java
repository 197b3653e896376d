// Stand-in for media3's BinarySearchSeeker.SeekOperationParams: the narrowing window of one binary-search seek.
package unnamed;

public final class SeekSearch {
    public final long seekTime;
    public final long targetPosition;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    public long bytesPerFrame;
    public long nextSearchPosition;

    public SeekSearch(long seekTime, long targetPosition, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
        this.seekTime = seekTime;
        this.targetPosition = targetPosition;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.nextSearchPosition = calculateNextSearchPosition(targetPosition, floorTime, ceilingTime, floorPosition, ceilingPosition, bytesPerFrame);
    }

    // Interpolates the target's byte position between floor and ceiling, backs off one frame, and keeps it inside the window.
    public static long calculateNextSearchPosition(long target, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        if (ceilingTime <= floorTime || ceilingPosition <= floorPosition + 1) {
            return floorPosition;
        }
        double fraction = (double) (target - floorTime) / (ceilingTime - floorTime);
        long estimate = floorPosition + (long) (fraction * (ceilingPosition - floorPosition)) - bytesPerFrame;
        return DisplayUtils.clamp(estimate, floorPosition, ceilingPosition - 1);
    }
}
