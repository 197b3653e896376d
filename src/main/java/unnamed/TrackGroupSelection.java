package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Selected tracks of one group, sorted; indices[i] is the group position of tracks[i].
 */
public final class TrackGroupSelection implements PlaybackTrack {
    public int cachedHash;
    public final int index;
    public final int length;
    public final int[] indices;
    public final TileRowSpec provider;
    public final TrackFormat[] tracks;

    /**
     * tracks must hold at least one index, each a valid position in trackGroup.formats, or the copy
     * throws ArrayIndexOutOfBoundsException.
     */
    public TrackGroupSelection(int index, TileRowSpec trackGroup, int[] tracks) {
        this.index = index;
        ActivityHelper2.checkArgument(tracks.length > 0);

        // Fails fast with NullPointerException when trackGroup is null.
        trackGroup.getClass();
        TrackFormat[] trackGroupTracks = trackGroup.formats;
        this.provider = trackGroup;
        int length = tracks.length;
        this.length = length;
        this.tracks = new TrackFormat[length];
        for (int i = 0; i < tracks.length; i++) {
            this.tracks[i] = trackGroupTracks[tracks[i]];
        }
        // After sorting, positions follow the comparator, not the order passed in.
        Arrays.sort(this.tracks, new MultiComparator(1));
        this.indices = new int[this.length];
        int i2 = 0;
        while (true) {
            int i3 = this.length;
            if (i2 < i3) {
                TrackFormat track = this.tracks[i2];
                // Position of the sorted track in the group, matched by identity
                int i4 = 0;
                while (true) {
                    if (i4 >= trackGroupTracks.length) {
                        // -1 only if the track is not in the group; duplicate tracks all map to
                        // the first match.
                        i4 = -1;
                        break;
                    } else if (track == trackGroupTracks[i4]) {
                        break;
                    } else {
                        i4++;
                    }
                }
                this.indices[i2] = i4;
                i2++;
            } else {
                long[] jArr = new long[i3];
                return;
            }
        }
    }

    /**
     * Each non-null entry gets the total of jArr with its own value; e.g. [100, 300] sends (400,
     * 100) and (400, 300). jArr must be at least as long as the list.
     */
    public static void sendProgress(ArrayList arrayList, long[] jArr) {
        long j = 0;
        for (long j2 : jArr) {
            j += j2;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ProgressSink progressSink = (ProgressSink) arrayList.get(i);
            if (progressSink != null) {
                progressSink.report(new ProgressInfo(j, jArr[i]));
            }
        }
    }

    @Override
    public final TrackFormat getFormat(int index) {
        return this.tracks[index];
    }

    /**
     * Reverse lookup from group position to selection position, or -1 when that track is not
     * selected.
     */
    @Override
    public final int getIndex(int i) {
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.indices[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroupSelection trackGroupSelection = (TrackGroupSelection) obj;
        // Equal only with the same group and the same sorted positions.
        return this.provider.equals(trackGroupSelection.provider) && Arrays.equals(this.indices, trackGroupSelection.indices);
    }

    @Override
    public final TileRowSpec getClock() {
        return this.provider;
    }

    @Override
    public final int getState() {
        // Group position of the first track after sorting.
        return this.indices[0];
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as not yet computed, so a hash of 0 is recomputed on every call.
        int i = this.cachedHash;
        if (i == 0) {
            i = Arrays.hashCode(this.indices) + (System.identityHashCode(this.provider) * 31);
            this.cachedHash = i;
        }
        return i;
    }

    @Override
    public final int length() {
        return this.indices.length;
    }

    private final void logApiError() {
    }

    private final void onReadyForPlayback() {
    }

    @Override
    public void prepare() {
        int index = this.index;
    }

    @Override
    public final void setPlaying(boolean z) {
    }

    private final void setState(float f) {
    }

    @Override
    public final TrackFormat getStream() {
        return this.tracks[0];
    }

    @Override
    public void flush() {
        int index = this.index;
    }

    @Override
    public final int getSupportedIndex(int i) {
        return this.indices[i];
    }

    @Override
    public void setVolume(float f) {
        int index = this.index;
    }

    public final void onStarted() {
    }

    public final void onStopped() {
    }

    public final void onRateChanged(float f) {
    }
}
