/*
 * Handles clicks on catalog cards, favorites, dialog buttons and live channels, with the integer
 * kind choosing the behaviour and target and source holding kind-specific objects that onClick
 * casts back. Kinds 0 and the default branch look up the current movie or series category name and
 * pass the card through the activity's parental lock check. Kind 1 opens a favorite as movie
 * details, series details or a playing live channel. Kind 2 runs a callback, dismisses its dialog
 * and shows the player controls. Kind 3 cancels a pending key task before the parental lock check
 * for a channel. All branches read and write shared state on the activity and its playerState.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set to 2 by the callback/dialog constructor, to 1 by the favorite constructor and to any
     * value by the general constructor; values other than 0 to 3 take the default series branch.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final MainActivity activity;

    /**
     * Kind 2: target is the callback to run and source is the dialog to close afterwards.
     */
    public ActionClickListener(ActionCallback target, Dialog source, MainActivity activity) {
        this.kind = 2;
        this.target = target;
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String fallback = "";
        String categoryName = null;
        switch (kind) {
            case 0: {
                MovieItem movie = (MovieItem) target;
                LinearLayout card = (LinearLayout) source;
                // Linear search for the movie category whose id matches
                // playerState.movieCategoryId; found stays null when the list runs out without a
                // match, so categoryName stays null.
                Iterator iterator = activity.movieCategories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!CommonUtils.areEqual(((CategoryItem) found).id, activity.playerState.movieCategoryId));
                CategoryItem category = (CategoryItem) found;
                if (category != null) {
                    categoryName = category.name;
                }
                String name = categoryName != null ? categoryName : fallback;
                // The CatalogNavigation built for this card and movie (mode 2) is handed to
                // checkParentalLock together with the movie and category names.
                activity.checkParentalLock(movie.name, name, new CatalogNavigation(activity, card, movie, 2));
                return;
            }
            case 1: {
                LinearLayout card = (LinearLayout) source;
                FavoriteItem favorite = (FavoriteItem) target;
                ViewGroup grid = activity.favoritesGrid;
                CatalogState state = activity.playerState;
                // An unset favoritesGrid ends the click with an exception before any state is
                // changed.
                if (grid == null) {
                    CommonUtils.throwUninitialized("favoritesGrid");
                    throw null;
                }
                // indexOfChild returns -1 when the card is not a child of the grid; that case is
                // clamped to 0. The position is stored in the back-stack entry pushed for movie
                // and series favorites.
                int position = grid.indexOfChild(card);
                int focusIndex = 0;
                if (position < 0) {
                    position = 0;
                }
                FavoriteKind type = favorite.kind;
                int id = favorite.id;
                // Ordinal 0 opens movie details, 1 opens series details and 2 plays a live
                // channel; any other ordinal reaches Checks.noWhenBranchMatched.
                int ordinal = type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ConcurrentHashMap channelsByGroup = activity.channelsByGroup;
                            // The index of the grid's focused view is recorded in
                            // activity.focusedIndex, or 0 when nothing is focused or the view is
                            // no longer in the grid; for example a focused third child gives 2.
                            activity.favoritesPending = true;
                            View focused = activity.favoritesFocusedView;
                            if (focused != null) {
                                ViewGroup focusGrid = activity.favoritesGrid;
                                if (focusGrid == null) {
                                    CommonUtils.throwUninitialized("favoritesGrid");
                                    throw null;
                                }
                                int focusedIndex = focusGrid.indexOfChild(focused);
                                if (focusedIndex >= 0) {
                                    focusIndex = focusedIndex;
                                }
                            }
                            activity.focusedIndex = focusIndex;
                            // The live screen is made current and becomes the only visible
                            // container before any group or channel is rendered into it.
                            activity.setCurrentScreen(ContentType2.LIVE_TV);
                            state.liveFocusLevel = 2;
                            View container = activity.liveTvContainer;
                            if (container == null) {
                                CommonUtils.throwUninitialized("liveTvContainer");
                                throw null;
                            }
                            activity.showOnlyContainer(container);
                            String groupId = favorite.categoryId;
                            // With a group id the favorite's group is looked up by id; without
                            // one, the groups are scanned for one whose channels contain the
                            // favorite's stream id.
                            boolean noGroup = StringUtils.isBlank(groupId);
                            List categories = activity.liveCategories;
                            LiveCategory category;
                            if (!noGroup) {
                                // Look the favorite's group up in the loaded groups, then in the cached ones.
                                Iterator iterator = categories.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (!CommonUtils.areEqual(((LiveCategory) found).categoryId, groupId));
                                category = (LiveCategory) found;
                                if (category == null) {
                                    // The freshly loaded groups are only searched here and are not
                                    // stored in activity.liveCategories.
                                    Iterator loadedIterator = MainActivity.loadLiveCategories(activity).iterator();
                                    Object loaded;
                                    do {
                                        if (!loadedIterator.hasNext()) {
                                            loaded = null;
                                            break;
                                        }
                                        loaded = loadedIterator.next();
                                    } while (!CommonUtils.areEqual(((LiveCategory) loaded).categoryId, groupId));
                                    category = (LiveCategory) loaded;
                                    if (category == null) {
                                        String groupName = favorite.categoryName;
                                        if (StringUtils.isBlank(groupName)) {
                                            groupName = activity.getString(R.string.favorites_title);
                                        }
                                        // A group that cannot be found is synthesized from the
                                        // saved group name, or from the favorites title when that
                                        // name is blank, so category is never null on this path.
                                        category = new LiveCategory(groupId, groupName);
                                    }
                                }
                            } else {
                                // An empty list is replaced by freshly loaded groups, but it is
                                // written back only when non-empty, so an empty load never
                                // overwrites activity.liveCategories.
                                if (categories.isEmpty()) {
                                    categories = MainActivity.loadLiveCategories(activity);
                                }
                                if (!categories.isEmpty()) {
                                    activity.liveCategories = categories;
                                }
                                // Find the first group that contains the favorite channel.
                                Iterator iterator = categories.iterator();
                                searchGroups:
                                while (true) {
                                    Object found;
                                    if (iterator.hasNext()) {
                                        found = iterator.next();
                                        String groupKey = ((LiveCategory) found).categoryId;
                                        // Channels come from the shared cache, else from
                                        // loadChannelCache; only non-empty lists are cached, so an
                                        // empty group is reloaded on the next lookup and skipped
                                        // here.
                                        List channels = (List) channelsByGroup.get(groupKey);
                                        if (channels == null) {
                                            channels = activity.loadChannelCache(groupKey, true);
                                            if (!channels.isEmpty()) {
                                                channelsByGroup.put(groupKey, channels);
                                            }
                                        }
                                        if (channels.isEmpty()) {
                                            continue;
                                        }
                                        // Running out of channels continues the outer loop with
                                        // the next group; a channel whose streamId equals the
                                        // favorite id leaves the inner loop with found set. When
                                        // every group is exhausted, found and category are null.
                                        Iterator channelIterator = channels.iterator();
                                        do {
                                            if (!channelIterator.hasNext()) {
                                                continue searchGroups;
                                            }
                                        } while (((LiveChannel) channelIterator.next()).streamId != id);
                                    } else {
                                        found = null;
                                    }
                                    category = (LiveCategory) found;
                                    break;
                                }
                            }
                            // The selected channel is built from the favorite's id, name and image
                            // rather than taken from a loaded channel list.
                            LiveChannel channel = new LiveChannel(favorite.id, 0, favorite.name, favorite.image, 0L, 496);
                            activity.selectedChannel = channel;
                            if (category != null) {
                                String categoryId = category.categoryId;
                                List groups = activity.liveCategories;
                                // Groups are refreshed as above; if none can be loaded, the found
                                // or synthesized group is shown alone as a one-item list.
                                if (groups.isEmpty()) {
                                    groups = MainActivity.loadLiveCategories(activity);
                                }
                                if (!groups.isEmpty()) {
                                    activity.liveCategories = groups;
                                }
                                activity.showLiveGroups(groups.isEmpty() ? CommonUtils.listOf(category) : groups);
                                state.liveCategoryId = categoryId;
                                // The channel list of the chosen group uses the same
                                // cache-then-load rule, caching only non-empty results.
                                List channels = (List) channelsByGroup.get(categoryId);
                                if (channels == null) {
                                    channels = activity.loadChannelCache(categoryId, true);
                                    if (!channels.isEmpty()) {
                                        channelsByGroup.put(categoryId, channels);
                                    }
                                }
                                // Put the favorite channel first when the group does not contain it.
                                containsCheck:
                                {
                                    missing:
                                    {
                                        // A non-empty list that contains the id breaks out of both
                                        // blocks and stays unchanged; an empty list or a missing
                                        // id reaches the prepend. For example channels [7, 9] with
                                        // favorite id 12 become [12, 7, 9], and an empty list
                                        // becomes just [12].
                                        if (!channels.isEmpty()) {
                                            Iterator channelIterator = channels.iterator();
                                            do {
                                                if (!channelIterator.hasNext()) {
                                                    break missing;
                                                }
                                            } while (((LiveChannel) channelIterator.next()).streamId != id);
                                            break containsCheck;
                                        }
                                    }
                                    channels = ListUtils.plus(CommonUtils.listOf(channel), channels);
                                }
                                activity.renderLiveChannels(category, channels, true);
                                View groupsList = activity.liveGroupsList;
                                if (groupsList == null) {
                                    CommonUtils.throwUninitialized("liveGroupsList");
                                    throw null;
                                }
                                // The runnable is posted to the groups list, so it runs on a later
                                // turn of the UI thread's message queue, after the rendering calls
                                // above have been issued.
                                groupsList.post(new MultiTaskRunnable(activity, channels, category, favorite, 0));
                            } else {
                                // When no group contains the channel, a one-item "favorites" group
                                // holding only this channel is shown, and liveCategoryId is set to
                                // match it.
                                LiveCategory favoritesCategory = new LiveCategory("favorites",
                                        activity.getString(R.string.favorites_title));
                                activity.showLiveGroups(CommonUtils.listOf(favoritesCategory));
                                state.liveCategoryId = "favorites";
                                activity.renderLiveChannels(favoritesCategory, CommonUtils.listOf(channel), true);
                                View channelsList = activity.liveChannelsList;
                                if (channelsList == null) {
                                    CommonUtils.throwUninitialized("liveChannelsList");
                                    throw null;
                                }
                                channelsList.post(new FocusRunnable(activity, 11));
                            }
                            // Any pending key task is removed from sleepHandler and cleared before
                            // playback starts; kind 3 does the same before its parental check.
                            ActivityTask pendingTask = activity.keyHandler;
                            if (pendingTask != null) {
                                activity.sleepHandler.removeCallbacks(pendingTask);
                            }
                            activity.keyHandler = null;
                            // Preview, favorite button state and playback are all driven by the
                            // channel built above, followed by a refresh of the favorite buttons.
                            activity.updateLivePreview(channel);
                            activity.loadLivePreview(channel);
                            activity.updateLiveFavoriteButton(channel.streamId);
                            activity.playLiveChannel(channel, true);
                            activity.refreshFavoriteButtons();
                        } else {
                            Checks.noWhenBranchMatched();
                        }
                    } else {
                        // The back-stack entry keeps the grid position and a callback holding the
                        // series id with the activity's current season and episode indexes; the
                        // details are built from the favorite's own fields.
                        state.backStack.push(new FavoritesEntry(position), new SeriesNavigationCallback(id, activity.currentSeasonIndex, activity.currentEpisodeIndex));
                        state.seriesFocusLevel = 2;
                        activity.showSeriesDetails(new SeriesEntry(favorite.id, favorite.name, favorite.image, favorite.rating, favorite.year, 32));
                    }
                } else {
                    // Same pattern for a movie favorite: push the grid position with a movie
                    // callback, set the focus level, then open details built from the favorite.
                    state.backStack.push(new FavoritesEntry(position), new MovieNavigationCallback(id));
                    state.moviesFocusLevel = 2;
                    activity.showMovieDetails(new MovieItem(favorite.id, favorite.name, favorite.image, favorite.rating, favorite.year));
                }
                return;
            }
            case 2: {
                ActionCallback callback = (ActionCallback) target;
                Dialog dialog = (Dialog) source;
                // The callback runs before the dialog is dismissed and the player controls are
                // shown.
                callback.invoke();
                dialog.dismiss();
                activity.showPlayerControls();
                return;
            }
            case 3: {
                LiveChannel channel = (LiveChannel) target;
                LiveCategory category = (LiveCategory) source;
                ActivityTask pendingTask = activity.keyHandler;
                if (pendingTask != null) {
                    activity.sleepHandler.removeCallbacks(pendingTask);
                }
                activity.keyHandler = null;
                activity.checkParentalLock(channel.name, category.categoryName, new ChannelAction(activity, channel, 5));
                return;
            }
            default: {
                // Default branch: the series counterpart of kind 0, matching
                // playerState.seriesCategoryId and building CatalogNavigation with mode 1.
                SeriesEntry series = (SeriesEntry) target;
                LinearLayout card = (LinearLayout) source;
                Iterator iterator = activity.seriesCategories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!CommonUtils.areEqual(((SeriesCategory) found).id, activity.playerState.seriesCategoryId));
                SeriesCategory category = (SeriesCategory) found;
                if (category != null) {
                    categoryName = category.name;
                }
                String name = categoryName != null ? categoryName : fallback;
                activity.checkParentalLock(series.name, name, new CatalogNavigation(activity, card, series, 1));
                return;
            }
        }
    }

    /**
     * Kind 1 constructor for a favorite card; its parameter order differs from the kind 2
     * constructor.
     */
    public ActionClickListener(MainActivity activity, LinearLayout source, FavoriteItem target) {
        this.kind = 1;
        this.activity = activity;
        this.source = source;
        this.target = target;
    }

    /**
     * General constructor: target and source must match the types cast for the given kind in
     * onClick, or the click fails with a ClassCastException.
     */
    public ActionClickListener(MainActivity activity, Object target, Object source, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.source = source;
    }
}
