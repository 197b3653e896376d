/*
 * Selection of tracks from one group. The constructor copies the chosen formats, sorts them with a
 * MultiComparator, and records each sorted format's position in the group, matched by reference.
 * Lookups then map between selection index and group position in both directions, and getStream
 * and getState give the first sorted entry. equals and the cached hash depend on the group and the
 * positions array. The playback callbacks do nothing. sendProgress is a static helper that uses no
 * instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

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
        // Rejects an empty selection before anything is copied.
        ActivityHelper2.checkArgument(tracks.length > 0);

        trackGroup.getClass();
        TrackFormat[] trackGroupTracks = trackGroup.formats;
        this.provider = trackGroup;
        int length = tracks.length;
        this.length = length;
        this.tracks = new TrackFormat[length];
        // Duplicate indices copy the same format twice. Both sorted copies then resolve to that
        // same group position.
        for (int i = 0; i < tracks.length; i++) {
            this.tracks[i] = trackGroupTracks[tracks[i]];
        }
        // Sorting reorders tracks, so indices, built afterwards, follows the sorted order rather
        // than the caller's order.
        Arrays.sort(this.tracks, new MultiComparator(1));
        this.indices = new int[this.length];
        int selectionIndex = 0;
        while (true) {
            int count = this.length;
            if (selectionIndex < count) {
                TrackFormat track = this.tracks[selectionIndex];
                // Position of the sorted track in the group, matched by identity
                int groupPosition = 0;
                while (true) {
                    if (groupPosition >= trackGroupTracks.length) {
                        groupPosition = -1;
                        break;
                    } else if (track == trackGroupTracks[groupPosition]) {
                        break;
                    } else {
                        groupPosition++;
                    }
                }
                // For example, group formats [A, B, C], tracks [2, 0] and a sort putting A first
                // give tracks [A, C] and indices [0, 2].
                this.indices[selectionIndex] = groupPosition;
                selectionIndex++;
            } else {
                long[] jArr = new long[count];
                return;
            }
        }
    }

    /**
     * Each non-null entry gets the total of values with its own value; e.g. [100, 300] sends (400,
     * 100) and (400, 300). values must be at least as long as the list.
     */
    public static void sendProgress(ArrayList sinks, long[] values) {
        long total = 0;
        for (long value : values) {
            total += value;
        }
        for (int i = 0; i < sinks.size(); i++) {
            ProgressSink progressSink = (ProgressSink) sinks.get(i);
            if (progressSink != null) {
                progressSink.report(new ProgressInfo(total, values[i]));
            }
        }
    }

    @Override
    public final TrackFormat getFormat(int index) {
        return this.tracks[index];
    }

    @Override
    public final int getIndex(int groupPosition) {
        // Linear search that returns the selection index holding this group position, or -1 if
        // none does.
        for (int selectionIndex = 0; selectionIndex < this.length; selectionIndex++) {
            if (this.indices[selectionIndex] == groupPosition) {
                return selectionIndex;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TrackGroupSelection otherSelection = (TrackGroupSelection) other;
        // Positions are compared element by element, so the same positions in another order are
        // unequal.
        return this.provider.equals(otherSelection.provider) && Arrays.equals(this.indices, otherSelection.indices);
    }

    @Override
    public final TileRowSpec getClock() {
        return this.provider;
    }

    @Override
    public final int getState() {
        // Position of the first format after sorting; it always exists because an empty selection
        // is rejected.
        return this.indices[0];
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        if (hash == 0) {
            // 0 doubles as "not yet computed", so a hash that really is 0 is recomputed on each
            // call.
            hash = Arrays.hashCode(this.indices) + (System.identityHashCode(this.provider) * 31);
            this.cachedHash = hash;
        }
        return hash;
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
    }

    @Override
    public final void setPlaying(boolean playing) {
    }

    private final void setState(float f) {
    }

    @Override
    public final TrackFormat getStream() {
        return this.tracks[0];
    }

    @Override
    public void flush() {
    }

    @Override
    public final int getSupportedIndex(int selectionIndex) {
        // selectionIndex must be below length, or the array access throws
        // ArrayIndexOutOfBoundsException.
        return this.indices[selectionIndex];
    }

    @Override
    public void setVolume(float volume) {
    }

    public final void onStarted() {
    }

    public final void onStopped() {
    }

    public final void onRateChanged(float rate) {
    }
}
