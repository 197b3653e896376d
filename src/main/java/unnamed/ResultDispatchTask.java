/*
 * Runnable that passes a series category and its item list to the activity's bindCategory; mode
 * chooses the third argument and whether a screen check applies.
 */
package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

public final class ResultDispatchTask implements Runnable {
   public final MainActivity activity;
   public final SeriesCategory item;
   public final List items;
   public final int mode;

   public ResultDispatchTask(MainActivity paramMainActivity, SeriesCategory paramSeriesCategory, List paramList, int mode) {
      this.mode=mode;
      activity = paramMainActivity;
      item = paramSeriesCategory;
      items = paramList;
   }

   public final void run() {
       MainActivity paramMainActivity = activity;
       SeriesCategory paramSeriesCategory2 = item;
       List paramList2 = items;

       switch (mode){
           case 0: {
               // Mode 0 and every mode above 1 bind unconditionally, with false.
               paramMainActivity.bindCategory(paramSeriesCategory2, paramList2, false);
               return;
           }
           case 1: {
       // only rebind while the same series category is still on screen
       if ((paramMainActivity.playerState.screen == ContentType2.SERIES) && Intrinsics.areEqual(paramMainActivity.playerState.seriesCategoryId, paramSeriesCategory2.id)) {
          // Only this path passes true, and only after the check above; otherwise the results are
          // dropped.
          paramMainActivity.bindCategory(paramSeriesCategory2, paramList2, true);
       }
       return;
           }
           default: {
               paramMainActivity.bindCategory(paramSeriesCategory2, paramList2, false);
               return;
           }
       }

   }
}
