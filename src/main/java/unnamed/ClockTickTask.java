/*
 * Self-rescheduling UI tick with two modes fixed at construction. Mode 0 refreshes the movie
 * player's elapsed and total labels and its progress and buffer bars from
 * playerHolder.moviePlayer. It then reposts itself on progressHandler after 500 ms, but only while
 * the controls overlay is visible on a movie or series player screen. Any other mode writes the
 * current HH:mm time into eight clock labels and reposts itself on clockHandler after 1000 ms.
 * Required view fields that are null abort the tick through
 * Intrinsics.throwUninitializedPropertyAccessException, so both modes need those views bound
 * first.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import online.evsaza.tv.MainActivity;

public final class ClockTickTask implements Runnable {
   public final MainActivity activity;
   public final int mode;

   public ClockTickTask(MainActivity paramMainActivity, int mode) {
      this.mode = mode;
      activity = paramMainActivity;
   }

   public final void run() {
      MainActivity paramMainActivity;
      switch (mode){
         case 0:
      paramMainActivity = activity;
      ProgressBar pgBar = paramMainActivity.moviePlayerProgress;
      // With no progress bar the whole refresh is skipped, but the reschedule check below still
      // runs.
      if (pgBar == null) {}
      else {
         // Cast to PlayerController; a player of another type would throw ClassCastException here.
         PlayerController localPlayerFC = (PlayerController)paramMainActivity.playerHolder.moviePlayer;
         // No player: both bars go to 0 and the labels show 00:00 and --:--.
         if (localPlayerFC == null) {
            pgBar.setProgress(0);
            ProgressBar localProgressBar2 = paramMainActivity.moviePlayerProgress;
            if (localProgressBar2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("moviePlayerProgress");
               throw (RuntimeException)null;
            } else {
               localProgressBar2.setSecondaryProgress(0);
               TextView localTextView1 = paramMainActivity.moviePlayerElapsedText;
               if (localTextView1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("moviePlayerElapsedText");
                  throw (RuntimeException)null;
               } else {
                  localTextView1.setText((CharSequence)"00:00");
                  TextView durationView = paramMainActivity.moviePlayerDurationText;
                  if (durationView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("moviePlayerDurationText");
                     throw (RuntimeException)null;
                  } else {
                     durationView.setText((CharSequence)"--:--");
                  }
               }
            }
         } else {
            // Position, duration and buffered position are read once per tick from the same
            // player, so the labels and bars use one set of values.
            long pos = localPlayerFC.getCurrentPosition();
            // A negative position counts as 0, and a duration of 0 or less is treated as unknown
            // (null), which later shows --:-- and empty bars.
            if (pos < 0L) {
               pos = 0L;
            }

            long dur = localPlayerFC.getDuration();
            Long durOut;
            if (dur <= 0L) {
               durOut=null;
            } else {
               durOut = dur;
            }

            long buffering = localPlayerFC.getBufferedPosition();
            // The buffered position is raised to at least the playback position, so the secondary
            // bar never trails the primary one.
            if (buffering < pos) {
               buffering = pos;
            }

            TextView localTextView2 = paramMainActivity.moviePlayerElapsedText;
            if (localTextView2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("moviePlayerElapsedText");
               throw (RuntimeException)null;
            } else {
               localTextView2.setText((CharSequence)MainActivity.formatDuration(pos));
               TextView localTextView3 = paramMainActivity.moviePlayerDurationText;
               if (localTextView3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("moviePlayerDurationText");
                  throw (RuntimeException)null;
               } else {
                  String localText;
                  if (durOut!= null) {
                     localText = MainActivity.formatDuration( durOut);
                  } else {
                     localText = "--:--";
                  }

                  localTextView3.setText((CharSequence)localText);
                  ProgressBar progrssBar = paramMainActivity.moviePlayerProgress;
                  if (durOut!= null) {
                     if (progrssBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerProgress");
                        throw (RuntimeException)null;
                     }

                     // Progress is in per-mille, computed in long before the int cast: position 90
                     // 000 ms of 3 600 000 ms gives 90 000 × 1000 / 3 600 000 = 25. A position
                     // past the duration gives more than 1000 and goes through
                     // CollectionUtil.clamp with bounds 0 and 1000.
                     progrssBar.setProgress(CollectionUtil.clamp((int)(pos * 1000L / durOut), 0, 1000));
                     progrssBar = paramMainActivity.moviePlayerProgress;

                     if (progrssBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerProgress");
                        throw (RuntimeException)null;
                     }

                     // The buffer uses the same scale: buffered 180 000 ms of 3 600 000 ms gives
                     // 50.
                     progrssBar.setSecondaryProgress(CollectionUtil.clamp((int)(buffering * 1000L / durOut), 0, 1000));
                  } else {
                     if (progrssBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerProgress");
                        throw (RuntimeException)null;
                     }

                     progrssBar.setProgress(0);
                     progrssBar = paramMainActivity.moviePlayerProgress;
                     if (progrssBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerProgress");
                        throw (RuntimeException)null;
                     }

                     progrssBar.setSecondaryProgress(0);
                  }
               }
            }
         }
      }
      View playerOverlay = paramMainActivity.moviePlayerControlsOverlay;
      // getVisibility() == 0 means View.VISIBLE. Once the overlay is hidden or the screen changes,
      // no further tick is posted, so the loop only resumes if something posts this task again.
      if (playerOverlay != null && playerOverlay.getVisibility() == 0) {
         ContentType2 type = paramMainActivity.playerState.screen;
         if (type == ContentType2.MOVIE_PLAYER || type == ContentType2.SERIES_PLAYER) {
            paramMainActivity.progressHandler.postDelayed(this, 500L);
         }
      }
            break;
         default:
      paramMainActivity = activity;
      // The time is formatted once per tick in the default locale, so every label shows the same
      // minute.
      String fmtDate = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(new Date());

      // Every label must already be bound: the first null one aborts the tick before any text is
      // set and before the repost, which stops the clock loop.
      TextView clock1 = paramMainActivity.homeClockText;
      if (clock1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("homeClockText");
         throw (RuntimeException)null;
      }

      TextView clock2 = paramMainActivity.liveClockText;
      if (clock2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("liveClockText");
         throw (RuntimeException)null;
      }

      TextView clock3 = paramMainActivity.moviesClockText;
      if (clock3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("moviesClockText");
         throw (RuntimeException)null;
      }

      TextView clock4 = paramMainActivity.seriesClockText;
      if (clock4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seriesClockText");
         throw (RuntimeException)null;
      }

      TextView clock5 = paramMainActivity.movieDetailsClockText;
      if (clock5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("movieDetailsClockText");
         throw (RuntimeException)null;
      }

      TextView clock6 = paramMainActivity.seriesDetailsClockText;
      if (clock6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seriesDetailsClockText");
         throw (RuntimeException)null;
      }

      TextView clock7 = paramMainActivity.moviePlayerClockText;
      if (clock7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("moviePlayerClockText");
         throw (RuntimeException)null;
      }

      TextView clock8 = paramMainActivity.livePlayerClockText;
      if (clock8 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("livePlayerClockText");
         throw (RuntimeException)null;
      }

      TextView[] allClocks = new TextView[]{clock1, clock2, clock3, clock4, clock5, clock6, clock7, clock8};
      ArrayList toUpdate = new ArrayList();

      // The loop bound 8 matches the length of the array built just above.
      for(int clockIndex = 0; clockIndex < 8; ++clockIndex) {
         TextView clock = allClocks[clockIndex];
         if (clock != null) {
            toUpdate.add(clock);
         }
      }

      for(Object clockView : toUpdate) {
         ((TextView)clockView).setText((CharSequence)fmtDate);
      }

      // Reschedules itself unconditionally on clockHandler, so the loop runs until its callbacks
      // are removed from that handler.
      paramMainActivity.clockHandler.postDelayed(this, 1000L);

}
   }
}
