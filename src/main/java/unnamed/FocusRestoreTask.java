/*
 * Runnable that restores scroll position and focus on the movie or series catalog after a grid
 * render, with the branch chosen by mode. Modes 0 and 1 act only when index still equals the
 * activity's current series or movie render generation. They scroll to the top, focus the grid
 * cell at position at focus level 1, make the grid container unfocusable and clear the
 * page-loading flag. Mode 2 scrolls the movie catalog to a saved offset and focuses a cell. Any
 * higher mode focuses a series cell, then posts an ActivityTask to finish the work on the scroll
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import online.evsaza.tv.MainActivity;

public final class FocusRestoreTask implements Runnable {
   public final MainActivity activity;
   public final int index;
   public final int position;
   public final int mode;

   /**
    * Both constructors store the same four fields; only the parameter order differs, so callers
    * must pass index and position in the matching slots.
    */
   public FocusRestoreTask(int paramInt, MainActivity paramMainActivity, int paramInt2, int mode) {
      this.mode = mode;
     this.index = paramInt;
      activity = paramMainActivity;
      position = paramInt2;
   }

    @Override
   public final void run() {
       int i = 0;
       switch (mode){
           case 0: {
               i = index;
               MainActivity paramMainActivity = activity;
               // A task from an older render is ignored. If the series grid was rebuilt after this
               // task was posted (index 5, generation now 6), nothing happens and the newer task
               // does the restore.
               if (i == paramMainActivity.seriesRenderGeneration) {
                   ScrollView localScrollView = paramMainActivity.seriesCatalogScroll;
                   if (localScrollView == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                       throw (RuntimeException) null;
                   }
                   // The scroll to the top happens even when focus is not moved.
                   localScrollView.scrollTo(0, 0);
                   // Focus moves only at series focus level 1. At other levels the current focus
                   // is left alone, but the grid is still made unfocusable and the loading flag is
                   // still cleared.
                   if (paramMainActivity.playerState.seriesFocusLevel == 1) {
                       ViewGroup localViewGroup4 = paramMainActivity.seriesGrid;
                       if (localViewGroup4 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                           throw (RuntimeException) null;
                       }
                       // position is a child index; if that cell does not exist, focusedView is
                       // tried instead, and if neither exists nothing gets focus.
                       View localView = localViewGroup4.getChildAt(this.position);
                       if (localView == null) {
                           localView = paramMainActivity.focusedView;
                       }
                       if (localView != null) {
                           localView.requestFocus();
                       }
                   }
                   View localView1 = paramMainActivity.seriesGrid;
                   if (localView1 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                       throw (RuntimeException) null;
                   }
                   // The container is made unfocusable in both touch and non-touch mode, so it
                   // cannot take focus from its cells.
                   localView1.setFocusable(false);
                   View localView2 = paramMainActivity.seriesGrid;
                   if (localView2 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                       throw (RuntimeException) null;
                   }
                   localView2.setFocusableInTouchMode(false);
                   // seriesPageLoading is cleared only after the matching generation has been restored.
                   paramMainActivity.seriesPageLoading = false;
               }
               return;
           }
           case 1: {
               i = index;
               MainActivity localObject = activity;
               // Movie counterpart of mode 0, checked against renderGeneration; the fallback focus
               // target is loginOverlay and the flag cleared is moviePageLoading.
               if (i == localObject.renderGeneration) {
                   ScrollView localScrollView = localObject.movieCatalogScroll;
                   if (localScrollView == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                       throw (RuntimeException) null;
                   }
                   localScrollView.scrollTo(0, 0);
                   if (localObject.playerState.moviesFocusLevel == 1) {
                       ViewGroup localViewGroup4 = localObject.movieGrid;
                       if (localViewGroup4 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                           throw (RuntimeException) null;
                       }
                       View localView = localViewGroup4.getChildAt(this.position);
                       if (localView == null) {
                           localView = localObject.loginOverlay;
                       }
                       if (localView != null) {
                           localView.requestFocus();
                       }
                   }
                   View localView1 = localObject.movieGrid;
                   if (localView1 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                       throw (RuntimeException) null;
                   }
                   localView1.setFocusable(false);
                   View localView2 = localObject.movieGrid;
                   if (localView2 == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                       throw (RuntimeException) null;
                   }
                   localView2.setFocusableInTouchMode(false);
                   localObject.moviePageLoading = false;
               }
               return;
           }
           case 2: {
               i = index;
               // In this mode index is a vertical scroll offset, not a generation, and no
               // generation check is made.
               ScrollView localScrollView = this.activity.movieCatalogScroll;
               if (localScrollView == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                   throw (RuntimeException) null;
               }
               localScrollView.scrollTo(0, i);
               ViewGroup localViewGroup4 = this.activity.movieGrid;
               if (localViewGroup4 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                   throw (RuntimeException) null;
               }
               View localObject2 = localViewGroup4.getChildAt(this.position);
               // Fall back through the known focus targets when the grid cell is missing
               if (localObject2 == null) {
                   localObject2 = this.activity.liveOverlayView;
                   if (localObject2 == null) {
                       localObject2 = this.activity.loginOverlay;
                       if (localObject2 == null) {
                           localObject2 = this.activity.backButton;
                           if (localObject2 == null) {
                               localObject2 = this.activity.moviesSearchButton;
                               if (localObject2 == null) {
                                   Intrinsics.throwUninitializedPropertyAccessException("moviesSearchButton");
                                   throw (RuntimeException) null;
                               }
                           }
                       }
                   }
               }
               // Only moviesSearchButton is required to be bound; the earlier fallbacks may be
               // null.
               localObject2.requestFocus();
               return;
           }
           default: {
               // Here index is the child to focus and position is a target value handed to
               // ActivityTask, the reverse of mode 2, where position is the child index.
               i = index;
               MainActivity localObject2 = activity;
               int target = position;
               ViewGroup localViewGroup4 = localObject2.seriesGrid;
               if (localViewGroup4 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                   throw (RuntimeException) null;
               }
               // The fallback order is contentView, focusedView, retryButton, then
               // seriesSearchButton, and only the last is required to be bound.
               View localObject3 = localViewGroup4.getChildAt(i);
               // Fall back through the known focus targets when the grid cell is missing
               if (localObject3 == null) {
                   localObject3 = localObject2.contentView;
                   if (localObject3 == null) {
                       localObject3 = localObject2.focusedView;
                       if (localObject3 == null) {
                           localObject3 = localObject2.retryButton;
                           if (localObject3 == null) {
                               localObject3 = localObject2.seriesSearchButton;
                               if (localObject3 == null) {
                                   Intrinsics.throwUninitializedPropertyAccessException("seriesSearchButton");
                                   throw (RuntimeException) null;
                               }
                           }
                       }
                   }
               }
               localObject3.requestFocus();
               ScrollView localScrollView2 = localObject2.seriesCatalogScroll;
               if (localScrollView2 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                   throw (RuntimeException) null;
               }
               // Posting on the scroll view queues the ActivityTask to run later, after the focus
               // change above; it receives the target, mode 1 and the view that was focused.
               localScrollView2.post((Runnable) new ActivityTask(target, 1, localObject2, localObject3));
               return;
           }
       }
   }

   public FocusRestoreTask(MainActivity paramMainActivity, int paramInt, int paramInt2, int mode) {
      this.mode = mode;
      activity = paramMainActivity;
     this.index = paramInt;
      position = paramInt2;
   }
}
