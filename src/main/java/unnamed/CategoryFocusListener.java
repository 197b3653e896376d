/*
 * Reacts to a view at position index gaining focus by asking MainActivity.showMenuPage to show
 * that page. It passes along the shared selection state, dialog, container, scroll view and both
 * button lists it was built with, and it changes none of them itself.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import online.evsaza.tv.MainActivity;

public final class CategoryFocusListener implements android.view.View.OnFocusChangeListener {
   public final DiagnosticsState item;
   public final int index;
   public final ScrollView scrollView;
   public final LinearLayout container;
   public final ArrayList rowButtons;
   public final MainActivity activity;
   public final ArrayList tabButtons;
   public final Dialog dialog;

   public CategoryFocusListener(
      int index,
      DiagnosticsState item,
      Dialog dialog,
      LinearLayout container,
      ScrollView scrollView,
      ArrayList rowButtons,
      ArrayList tabButtons,
      MainActivity activity
   ) {
      super();
      this.item = item;
      this.index = index;
      this.scrollView = scrollView;
      this.container = container;
      this.rowButtons = rowButtons;
      this.activity = activity;
      this.tabButtons = tabButtons;
      this.dialog = dialog;
   }

   public final void onFocusChange(View view, boolean hasFocus) {
      // Losing focus does nothing, and so does regaining it on the index already held in
      // item.selectedIndex, so only a move to another index reaches showMenuPage.
      if (hasFocus && this.item.selectedIndex != this.index) {
         MainActivity.showMenuPage(this.index, this.item, this.dialog, this.container, this.scrollView, this.rowButtons, this.tabButtons, this.activity);
      }
   }
}
