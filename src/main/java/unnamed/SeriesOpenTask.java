package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Resumes a series from home's continue-watching list, on the UI thread, once its details are
 * loaded: like a movie resumed from there, home (with the card's position), the series and the
 * episode go on the back stack and the episode plays. When the saved episode is no longer in the
 * series, its details are shown instead.
 */
public final class SeriesOpenTask implements Runnable {
    public final int seasonIndex;
    public final int episodeIndex;
    public final MainActivity activity;
    public final SeriesDetails details;
    // Position of the card in the continue-watching list.
    public final int position;
    public final ContinueWatchingItem item;

    public SeriesOpenTask(int seasonIndex, int episodeIndex, MainActivity activity, SeriesDetails details, int position, ContinueWatchingItem item) {
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
        this.activity = activity;
        this.details = details;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void run() {
        activity.currentSeries = details;
        if (this.seasonIndex < 0 || this.episodeIndex < 0) {
            activity.showSeriesDetails(details);
            return;
        }
        activity.playerState.backStack.push(new HomeEntry(this.position),
                new SeriesNavigationCallback(details.seriesId, this.seasonIndex, this.episodeIndex),
                new ContinueWatchingEntry(ContinueWatchingKind.EPISODE, this.item.key));
        activity.playerState.seriesFocusLevel = 3;
        activity.currentSeasonIndex = this.seasonIndex;
        activity.currentEpisodeIndex = this.episodeIndex;
        activity.playEpisode(this.seasonIndex, this.episodeIndex);
    }
}
