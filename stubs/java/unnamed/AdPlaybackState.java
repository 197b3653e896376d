// Stand-in for media3's AdPlaybackState: the ad groups of a period; the app plays no ads, so only the empty state is used.
package unnamed;

public final class AdPlaybackState {
    public static final AdPlaybackState emptyState = new AdPlaybackState(new AdGroup[0]);

    public final AdGroup[] groups;
    public final int count;

    public AdPlaybackState(AdGroup[] groups) {
        this.groups = groups;
        this.count = groups.length;
    }

    public final AdGroup getAdGroup(int index) {
        return index >= 0 && index < count ? groups[index] : AdGroup.REMOVED;
    }
}
