/*
 * Click listener whose behaviour is set by kind, which each constructor fixes. A season click
 * records the season index, moves series focus to level 3, shows that season's episodes and
 * focuses the first one. A continue-watching click either starts a movie straight from the saved
 * item or, for any other type, reads the stored credentials and passes loading to a LoadTask on
 * the activity's background executor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class ClickHandler implements View.OnClickListener {
   public final MainActivity activity;
   public final Object payload;
   public final int value;
   public final int kind;

   /**
    * kind 1 sends onClick to the continue-watching branch; value is passed on to HomeEntry and
    * LoadTask.
    */
   public ClickHandler(MainActivity paramMainActivity, ContinueWatchingItem paramContinueWatchingItem, int paramInt) {
       this.kind = 1;
      activity = paramMainActivity;
      payload = paramContinueWatchingItem;
      value = paramInt;
   }

   /**
    * kind 0 sends onClick to the season branch, where value becomes currentSeasonIndex.
    */
   public ClickHandler(MainActivity paramMainActivity, int paramInt, Season paramChannel) {
       this.kind = 0;
       activity = paramMainActivity;
      value = paramInt;
      payload = paramChannel;
   }

    @Override
   public final void onClick(View paramView) {
       switch (kind){
           case 0: {
      Season serie2 = (Season)payload;

      activity.currentSeasonIndex = value;
      activity.playerState.seriesFocusLevel = 3;
      activity.showSeriesEpisodes(serie2, value);
      ViewGroup episodesList = activity.seriesEpisodesList;
      if (episodesList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seriesEpisodesList");
         throw (RuntimeException)null;
      }
      // Runs after showSeriesEpisodes has refilled the list; an empty list leaves focus where it
      // was.
      View firstEpisode = episodesList.getChildAt(0);
      if (firstEpisode != null) {
         firstEpisode.requestFocus();
      }
           break;
           }
           default: {
               ContinueWatchingItem item = (ContinueWatchingItem)payload;
               // Every type other than exactly "movie" takes the series path; a null type would
               // throw here.
               if (item.type.equals("movie")) {
                   // Only the id, title, poster and container come from the item; the other details
                   // are left as empty strings.
                   MovieInfo movie = new MovieInfo(item.contentId, item.title, item.poster, "", "", "", "", "", item.extension);
                   activity.currentMovie = movie;
                   activity.playerState.backStack.push(new HomeEntry(value), new MovieNavigationCallback(item.contentId), new ContinueWatchingEntry(ContinueWatchingKind.MOVIE, item.key));
                   activity.playerState.moviesFocusLevel = 3;
                   activity.playMovie(movie);
               } else {
                   String enc_server = activity.getCredentialStore().get("server_enc");
                   String enc_username = activity.getCredentialStore().get("user_enc");
                   String enc_password = activity.getCredentialStore().get("password_enc");
                   // If any credential is empty, the click does nothing, not even a toast.
                   if (!StringChecks.isEmpty(enc_server) && !StringChecks.isEmpty(enc_username) && !StringChecks.isEmpty(enc_password)) {
                       Toast.makeText(activity, R.string.series_details_loading, Toast.LENGTH_SHORT).show();
                       activity.backgroundExecutor.execute(new LoadTask(activity, enc_server, enc_username, enc_password, item, value, 0));
                   }
               }
      break;
           }
       }

   }
}
