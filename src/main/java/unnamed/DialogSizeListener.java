/*
 * When the dialog shows, sizes its window to a fraction of the display and moves focus to the
 * button held in holder.pattern. The kind set at construction picks the fraction: 0 gives the
 * smallest window, 1 a medium one and any other value the largest. Display size is read from the
 * activity each time the dialog shows, so holder.pattern must be assigned before show() is called.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

public final class DialogSizeListener implements android.content.DialogInterface.OnShowListener {
   public final int kind;
   public final Dialog dialog;
   public final MainActivity activity;
   public final PatternWrapper holder;

   public DialogSizeListener(Dialog dialog, MainActivity activity, PatternWrapper holder, int kind) {
      super();
      this.kind = kind;
      this.dialog = dialog;
      this.activity = activity;
      this.holder = holder;
   }

   public final void onShow(DialogInterface dialogInterface) {
      Context context = this.activity;
      switch (kind) {
         case 0:
            Window smallWindow = dialog.getWindow();
            if (smallWindow != null) {
               // Kind 0 takes 78% of the display width and 70% of its height, and the int cast
               // truncates each float product.
               smallWindow.setLayout(
                  (int)((float)context.getResources().getDisplayMetrics().widthPixels * 0.78F),
                  (int)((float)context.getResources().getDisplayMetrics().heightPixels * 0.7F)
               );
            }

            // Whether or not throwUninitialized returns, the throw null after it means a missing
            // button ends in an exception and focus never moves.
            if (holder.pattern == null) {
               CommonUtils.throwUninitialized("verify");
               throw null;
            } else {
               ((Button)holder.pattern).requestFocus();
               break;
            }
         case 1:
            Window mediumWindow = dialog.getWindow();
            if (mediumWindow != null) {
               // Kind 1 takes 82% of each side; a 1920 by 1080 display gives 1574 by 885, since
               // 1080 × 0.82 = 885.6 is cut to 885.
               mediumWindow.setLayout(
                  (int)((float)context.getResources().getDisplayMetrics().widthPixels * 0.82F),
                  (int)((float)context.getResources().getDisplayMetrics().heightPixels * 0.82F)
               );
            }

            if (holder.pattern == null) {
               CommonUtils.throwUninitialized("execute");
               throw null;
            } else {
               ((Button)holder.pattern).requestFocus();
               break;
            }
         default:
            Window largeWindow = dialog.getWindow();
            if (largeWindow != null) {
               // Any kind other than 0 or 1, negatives included, takes 88% of each side.
               largeWindow.setLayout(
                  (int)((float)context.getResources().getDisplayMetrics().widthPixels * 0.88F),
                  (int)((float)context.getResources().getDisplayMetrics().heightPixels * 0.88F)
               );
            }

            if (holder.pattern == null) {
               CommonUtils.throwUninitialized("execute");
               throw null;
            } else {
               ((Button)holder.pattern).requestFocus();
            }
      }
   }
}
