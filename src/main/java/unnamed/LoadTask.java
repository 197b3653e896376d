/*
 * Carries one request made with a host, user and token, and hands its result to the UI thread
 * through runOnUiThread. Kind 0 turns a continue-watching entry into season and episode positions
 * by fetching the series details. Any other kind fetches a live category's channels, stores them
 * in the activity's map and cache, and posts an update. Each branch posts a different task on
 * failure, and the stored position is handed on to whichever task is posted.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class LoadTask implements Runnable {
    public final String token;
    public final MainActivity activity;
    public final String host;
    public final String user;
    public final Object payload;
    public final int kind;
    public final int position;
    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        Object payloadObject = this.payload;
        String tokenValue = this.token;
        String userValue = this.user;
        String hostValue = this.host;
        switch (currentKind) {
            case 0:
                {
                    MainActivity mainActivity = this.activity;
                    // This cast runs before the try, so a payload that is not a ContinueWatchingItem
                    // escapes run instead of posting the failure task.
                    ContinueWatchingItem progress = (ContinueWatchingItem) payloadObject;
                    int currentPosition = this.position;
                    try {
                        int seriesId = progress.seriesId;
                        String episodeId = progress.episodeId;
                        String seriesName = progress.title;
                        String coverUrl = progress.poster;
                        SeriesDetails details = mainActivity.fetchSeriesDetails(hostValue, userValue, tokenValue,
                                new SeriesEntry(seriesId, seriesName, coverUrl, null, null, 56));
                        // Seasons are scanned in order and the first one holding the episode id
                        // wins. For example, seasons {a,b} and {c,d} with episode d give
                        // seasonIndex 1 and, below, episodeIndex 1.
                        List seasons = details.seasons;
                        // first season that holds the episode, or -1
                        int seasonIndex = -1;
                        int index = 0;
                        for (Season candidate : (List<Season>) seasons) {
                            boolean contains = false;
                            for (SeriesEpisode episode : (List<SeriesEpisode>) candidate.episodes) {
                                if (episode.id.equals(episodeId)) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (contains) {
                                seasonIndex = index;
                                break;
                            }
                            index++;
                        }
                        // With no match, seasonIndex stays -1 and the lookup at that index decides
                        // season. episodeIndex stays -1 unless a season is returned and it holds
                        // the episode.
                        Season season = (Season) CollectionUtils.getOrNull(seasonIndex, seasons);
                        int episodeIndex = -1;
                        if (season != null) {
                            int episodePosition = 0;
                            for (SeriesEpisode episode : (List<SeriesEpisode>) season.episodes) {
                                if (episode.id.equals(episodeId)) {
                                    episodeIndex = episodePosition;
                                    break;
                                }
                                episodePosition++;
                            }
                        }
                        mainActivity.runOnUiThread(new SeriesOpenTask(seasonIndex, episodeIndex, mainActivity, details, currentPosition, progress));
                        return;
                    } catch (Exception e) {
                        mainActivity.runOnUiThread(new FocusRunnable(mainActivity, 15));
                    }
                    return;
                }
            default:
                {
                    MainActivity mainActivity = this.activity;
                    ConcurrentHashMap.KeySetView keySetView = mainActivity.activeKeys;
                    LiveCategory liveCategory = (LiveCategory) payloadObject;
                    String categoryId = liveCategory.categoryId;
                    int currentPosition = this.position;
                    try {
                        List channels = mainActivity.fetchLiveChannels(hostValue, userValue, tokenValue, categoryId);
                        // The channels are put in memory before they are saved to the cache, and
                        // the UI task is posted after both.
                        mainActivity.channelsByGroup.put(categoryId, channels);
                        mainActivity.saveChannelCache(categoryId, channels);
                        mainActivity.runOnUiThread(new ChannelUpdateTask(currentPosition, mainActivity, liveCategory, channels, 0));
                    } catch (Exception e) {
                        mainActivity.runOnUiThread(new ActivityTask(currentPosition, mainActivity, liveCategory));
                    } finally {
                        // Whatever the outcome, the category id is removed from activeKeys once
                        // the fetch ends.
                        keySetView.remove(categoryId);
                    }
                    return;
                }
        }
    }

    /**
     * kind picks the branch in run: 0 for a continue-watching entry and any other value for a live
     * category. The payload must be of the matching type.
     */
    public LoadTask(MainActivity mainActivity, String host, String user, String token, Object payload, int position, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.host = host;
        this.user = user;
        this.token = token;
        this.payload = payload;
        this.position = position;
    }
}
