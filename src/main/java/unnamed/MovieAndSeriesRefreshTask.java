/*
 * Rebuilds the local "new movies" and "new series" lists from the server with the given
 * credentials, then hands the results to the UI thread. Each half runs in its own try block, so a
 * failed movie half is logged and counted but the series half still runs. Each half merges the
 * items its first-seen store reports with items from qualifying categories added in the last seven
 * days. It then drops duplicate ids, keeping the first copy, sorts, caches and saves the list
 * under a fixed key and logs a sample. A final log records the elapsed time and counts.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import online.evsaza.tv.MainActivity;

public final class MovieAndSeriesRefreshTask implements Runnable {
   public final String server;
   public final String user;
   public final String password;
   public final MainActivity activity;
   /**
    * Must be a SystemClock.elapsedRealtime() reading, since the duration logged at the end
    * subtracts it from that clock.
    */
   public final long startMillis;

   public MovieAndSeriesRefreshTask(MainActivity paramMainActivity, String paramString1, String paramString2, String paramString3, long paramLong) {
      activity = paramMainActivity;
      server = paramString1;
      user = paramString2;
      password = paramString3;
      startMillis = paramLong;
   }

   public final void run() {
      MainActivity self = activity;
      String paramString1 = server;
      String paramString2 = user;
      String paramString3 = password;


      PatternWrapper newMovieItensPtn = new PatternWrapper();
      // Both holders start as the empty list, so the summary can call size() even when a half
      // fails before assigning its result.
      EmptyList val_listmovie = EmptyList.INSTANCE;
      newMovieItensPtn.pattern = val_listmovie;

      PatternWrapper newSeriesItensPtn = new PatternWrapper();
      newSeriesItensPtn.pattern = val_listmovie;

      RangeHolder errCount = new RangeHolder();

      try {
         List rawMovies = self.getMovieRepo().loadAllMovies(paramString1, paramString2, paramString3);
         List recentSel = ((FirstSeenStore) self.movieFilterProvider.getValue()).selectRecent(paramString1, paramString2, rawMovies);
          long now = System.currentTimeMillis();
          Iterable clist = self.getMovieRepo().fetchCategories(paramString1, paramString2, paramString3);
          ArrayList categories = new ArrayList();
          for (Object item : clist) {
             if (MainActivity.isNewMovieItem((CategoryItem)item)) {
                categories.add(item);
             }
          }
          ArrayList catIters = new ArrayList();
          for (Object cc : categories) {
             CollectionOps.addAll(catIters, self.getMovieRepo().fetchMovies(paramString1, paramString2, paramString3, ((CategoryItem) cc).id));
          }
          ArrayList fresh = new ArrayList();
          for (Object entry : catIters) {
             long ts = ((MovieItem) entry).addedAt;
             // addedAt is treated as epoch milliseconds. A value of 0 or less never counts as new,
             // and a future time is clamped to now, which makes it count (difference 0). Example:
             // an item added three days ago gives 259 200 000 ms, under 604 800 000, so it is
             // kept.
             if(ts <= 0L) ts = 0L;
             else if(ts > now){ts=now;}

             // added within the last 7 days
             boolean bval = ts > 0L && now - ts < 604800000L;
             if(bval){
                fresh.add(entry);
             }
          }
             // Store-selected items come first, so when a streamId repeats, the copy from
             // recentSel is the one kept.
             ArrayList merged = ListOps.plus(recentSel, fresh);
             HashSet applied = new HashSet();
             ArrayList out = new ArrayList();
             for (Object ii : merged) {
                if(applied.add(((MovieItem) ii).streamId)) out.add(ii);

             }
             List sorted = ListOps.sortedWith(out, new MultiKeyComparator(11));
             newMovieItensPtn.pattern = sorted;
         self.cacheMovieList("__local_new_movies__", sorted);
         self.refreshNewItemIds();
         self.saveMovieCache("__local_new_movies__", (List) newMovieItensPtn.pattern);
         self.addLogEntry("ATUALIZAR_NOVIDADES_FILMES", 0L, "catalogo=" + rawMovies.size() + " novos=" + ((List) newMovieItensPtn.pattern).size() + " amostra=" + ListOps.joinToString(ListOps.take((Iterable) newMovieItensPtn.pattern, 5), " | ",
               new HexFormatter(13), 30));
      } catch (Exception exc) {
         // errCount ends at 0, 1 or 2, one per failed half; a null exception message is logged as
         // an empty string.
         errCount.value++;
         String msg = exc.getMessage();
         self.addLogEntry("ATUALIZAR_NOVIDADES_FILMES_FALHA", 0L, msg == null ? "" : msg);
      }

      try {
         List scatalog = self.getChannelRepo().fetchAllSeries(paramString1, paramString2, paramString3);
         List seriesSeen = ((SeriesFirstSeenStore) self.dispatcher.getValue()).filterNewlySeen(paramString1, paramString2, scatalog);
          long now = System.currentTimeMillis();
          Iterable clist = self.getChannelRepo().fetchCategories(paramString1, paramString2, paramString3);
          ArrayList scategories = new ArrayList();
          for (Object item : clist) {
             if (MainActivity.isNewSeriesItem((SeriesCategory)item)) {
                scategories.add(item);
             }
          }
          ArrayList scatIters = new ArrayList();
          for (Object cc : scategories) {
             CollectionOps.addAll(scatIters, self.getChannelRepo().fetchCategorySeries(paramString1, paramString2, paramString3, ((SeriesCategory) cc).id));
          }
          ArrayList sfresh = new ArrayList();
          for (Object pp : scatIters) {
             // Series use the same seven-day rule and clamping as movies, applied to
             // SeriesEntry.addedAt.
             long val_listseries = ((SeriesEntry) pp).addedAt;
             if(val_listseries <= 0L) val_listseries = 0L;
             else if(val_listseries > now){val_listseries=now;}

             // added within the last 7 days
             boolean flag_ng = val_listseries > 0L && now - val_listseries < 604800000L;
             if(flag_ng){
                sfresh.add(pp);
             }
          }
             ArrayList merged = ListOps.plus(seriesSeen, sfresh);
             HashSet applied = new HashSet();
             ArrayList out = new ArrayList();
             for (Object ii : merged) {
                // Series are deduplicated by seriesId, again keeping the copy from seriesSeen over
                // the one from sfresh.
                if(applied.add(((SeriesEntry) ii).seriesId)) out.add(ii);
             }
             List sorted2 = ListOps.sortedWith(out, new MultiKeyComparator(12));
             newSeriesItensPtn.pattern = sorted2;
         self.cacheChannelList("__local_new_series__", sorted2);
         self.refreshNewItemIds();
         self.saveSeriesCache("__local_new_series__", (List) newSeriesItensPtn.pattern);
         self.addLogEntry("ATUALIZAR_NOVIDADES_SERIES", 0L, "catalogo=" + scatalog.size() + " novas=" + ((List) newSeriesItensPtn.pattern).size() + " amostra=" + ListOps.joinToString(ListOps.take((Iterable) newSeriesItensPtn.pattern, 5), " | ",
               new HexFormatter(14), 30));
      } catch (Exception exc) {
         errCount.value++;
         String msg = exc.getMessage();
         self.addLogEntry("ATUALIZAR_NOVIDADES_SERIES_FALHA", 0L, msg == null ? "" : msg);
      }

      // The elapsed time covers both halves, including any that failed.
      long durationMs = (SystemClock.elapsedRealtime()) - (startMillis);

      StringBuilder bb=new StringBuilder();
      bb.append("falhas=").append(errCount.value).append(" filmes=").append(((List) newMovieItensPtn.pattern).size()).append(" series=").append(((List) newSeriesItensPtn.pattern).size());
      self.addLogEntry("ATUALIZAR_NOVIDADES_CONCLUIDO", durationMs, bb.toString());
      // The same holder objects are passed on, so the UI side sees the empty list for any half
      // that failed.
      self.runOnUiThread(new MultiTaskRunnable(self, errCount, newMovieItensPtn, newSeriesItensPtn, 2));
   }
}
