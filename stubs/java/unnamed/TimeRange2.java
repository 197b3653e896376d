// Stand-in for media3's TsPayloadReader.TrackIdGenerator: hands out track ids from a first id in fixed steps.
package unnamed;

public final class TimeRange2 {
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;

    public TimeRange2(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public final int generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        return trackId;
    }
}
