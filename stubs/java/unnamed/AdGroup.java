// Stand-in for media3's AdPlaybackState.AdGroup: the ads of one group with each ad's state and duration.
package unnamed;

public final class AdGroup {
    // A group outside the ad list: no ads, count known to be 0.
    public static final AdGroup REMOVED = new AdGroup(0, new int[0], new long[0]);

    // -1 while the number of ads is not yet known.
    public final int count;
    // Per ad: 0 unavailable, 1 available, 2 skipped, 3 played, 4 error.
    public final int[] states;
    public final long[] durationsUs;

    public AdGroup(int count, int[] states, long[] durationsUs) {
        this.count = count;
        this.states = states;
        this.durationsUs = durationsUs;
    }

    // Index of the first ad after lastPlayedAdIndex that is still to play, or states.length.
    public final int getState(int lastPlayedAdIndex) {
        int index = lastPlayedAdIndex + 1;
        while (index < states.length && states[index] != 0 && states[index] != 1) {
            index++;
        }
        return index;
    }
}
