/*
 * A focus listener shared by four kinds of row, chosen by kind: 0 is a search result card, 1 is a
 * favorite card, 2 is a live category button, and any other kind is a live channel button. Every
 * kind restyles the view on each focus change. Only when focus is gained does it record the view
 * on MainActivity and update status text or the live selection. A focused channel also schedules a
 * delayed preview, which is canceled when the next channel is focused.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class GroupFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final Object payload;
    public final int kind;

    public GroupFocusListener(MainActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Starts true and is cleared only in the channel case when the screen is not LIVE_TV, and
        // there it decides whether a preview is scheduled.
        boolean bypass = true;
        int rowKind = this.kind;
        Object rowPayload = this.payload;
        MainActivity mainActivity = this.activity;
        switch (rowKind) {
            case 0:
                SearchResultItem searchResultItem = (SearchResultItem) rowPayload;
                view.setBackground(mainActivity.cardBackground(hasFocus));
                // Focused search cards grow to 104% over 100 ms and return to 100% when focus
                // leaves.
                float scale = hasFocus ? 1.04f : 1.0f;
                view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
                if (hasFocus) {
                    mainActivity.lastSearchFocusView = view;
                    TextView searchStatus = mainActivity.searchStatusText;
                    if (searchStatus == null) {
                        RuntimeSupport.throwUninitialized("searchStatusText");
                        throw null;
                    }
                    // The status line joins title and category, so title "Matrix" in category
                    // "Ação" shows "Matrix • Ação".
                    StringBuilder sb = new StringBuilder();
                    sb.append(searchResultItem.title);
                    sb.append(" • ");
                    sb.append(searchResultItem.categoryName);
                    searchStatus.setText(sb.toString());
                    return;
                }
                return;
            case 1:
                FavoriteItem item = (FavoriteItem) rowPayload;
                view.setBackground(mainActivity.cardBackground(hasFocus));
                // Favorite cards use a slightly larger 104.5% scale and a slower 135 ms animation.
                view.animate().scaleX(hasFocus ? 1.045f : 1.0f).scaleY(hasFocus ? 1.045f : 1.0f).setDuration(135L).start();
                if (hasFocus) {
                    mainActivity.favoritesFocusedView = view;
                    TextView favoritesStatus = mainActivity.favoritesStatusText;
                    if (favoritesStatus == null) {
                        RuntimeSupport.throwUninitialized("favoritesStatusText");
                        throw null;
                    }
                    int messageRes;
                    // The message is chosen by the ordinal of the favorite's kind: 0 movie, 1
                    // series, 2 live. Any other ordinal goes to Checks.noWhenBranchMatched, and no
                    // status text is set.
                    switch (item.kind.ordinal()) {
                        case 0:
                            messageRes = R.string.favorite_movie_selected;
                            break;
                        case 1:
                            messageRes = R.string.favorite_series_selected;
                            break;
                        case 2:
                            messageRes = R.string.favorite_live_selected;
                            break;
                        default:
                            Checks.noWhenBranchMatched();
                            return;
                    }
                    // item.name fills the format argument of the chosen string resource.
                    favoritesStatus.setText(mainActivity.getString(messageRes, item.name));
                    return;
                }
                return;
            case 2:
                LiveCategory liveCategory = (LiveCategory) rowPayload;
                Button categoryButton = (Button) view;
                mainActivity.styleButton(categoryButton, hasFocus);
                if (hasFocus) {
                    // Level 0 marks the category column as holding live focus, and the channel
                    // case below sets 1.
                    mainActivity.playerState.liveFocusLevel = 0;
                    mainActivity.liveFirstButton = categoryButton;
                    mainActivity.selectLiveCategory(liveCategory);
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 2 treats the payload as a LiveChannel and the view as its
                // Button.
                Handler handler = mainActivity.sleepHandler;
                LiveChannel liveChannel = (LiveChannel) rowPayload;
                Button channelButton = (Button) view;
                mainActivity.styleButton(channelButton, hasFocus);
                CatalogState playerState = mainActivity.playerState;
                if (hasFocus) {
                    playerState.liveFocusLevel = 1;
                    mainActivity.cancelButton = channelButton;
                    mainActivity.selectedChannel = liveChannel;
                    mainActivity.updateLivePreview(liveChannel);
                    int streamId = liveChannel.streamId;
                    // Any preview still pending from the channel focused before is canceled, so
                    // only the latest focused channel can start one. The field is cleared even
                    // when nothing was pending.
                    ActivityTask pendingTask = mainActivity.keyHandler;
                    if (pendingTask != null) {
                        handler.removeCallbacks(pendingTask);
                    }
                    mainActivity.keyHandler = null;
                    if (playerState.screen != ContentType2.LIVE_TV) {
                        bypass = false;
                    }
                    if (bypass) {
                        // Start the live preview shortly after focus settles.
                        ActivityTask previewTask = new ActivityTask(mainActivity, liveChannel, streamId);
                        // Stored so the next channel focus change can cancel it before its 180 ms
                        // delay runs out.
                        mainActivity.keyHandler = previewTask;
                        handler.postDelayed(previewTask, 180L);
                    }
                    // Runs whether or not a preview was scheduled, so the favorite button always
                    // matches the focused channel's stream id.
                    mainActivity.updateLiveFavoriteButton(streamId);
                    return;
                }
                return;
        }
    }
}
