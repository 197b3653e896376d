/*
 * Handles remote-control keys on one tab button of a tabbed menu dialog. Up and down move focus to
 * the neighbouring tab. Right, centre and Enter open this tab's page through
 * MainActivity.showMenuPage and then focus the first row button. The listener shares the tab and
 * row button lists, the dialog and its views with the code that builds the menu, and reads the
 * current selection from the shared DiagnosticsState.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import online.evsaza.tv.MainActivity;

public final class CategoryKeyListener implements View.OnKeyListener {
    public final int index;
    public final DiagnosticsState category;
    public final List items;
    public final ArrayList tabButtons;
    public final ScrollView scrollView;
    public final LinearLayout container;
    public final MainActivity activity;
    public final Dialog dialog;
    public final ArrayList rowButtons;

    public CategoryKeyListener(
            int index, DiagnosticsState category, Dialog dialog, LinearLayout container, ScrollView scrollView,
            ArrayList rowButtons, ArrayList tabButtons, List items, MainActivity activity) {
        this.category = category;
        this.index = index;
        this.rowButtons = rowButtons;
        this.tabButtons = tabButtons;
        this.items = items;
        this.scrollView = scrollView;
        this.container = container;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key-up and any other action return false, which leaves them to the view's default
        // handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // D-pad up and down move between tabs. At either end the key is still
        // consumed, so focus stays put.
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            // The last tab is bounded by the size of the items list, not of tabButtons. With 4
            // items, down from index 3 is consumed without moving.
            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                // Right, centre and Enter open this tab's page only if it is not
                // already selected. They then focus its first row.
                if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    // Any other key returns false so the system handles it normally.
                    return false;
                }
                // Skipping showMenuPage when this tab is already selected avoids rebuilding its
                // page. Focus still moves to the first row.
                int selectedIndex = category.selectedIndex;
                if (selectedIndex != index) {
                    MainActivity.showMenuPage(index, category, this.dialog,
                            this.container, this.scrollView, rowButtons, tabButtons, this.activity);
                }
                // firstOrNull can give null, and then no focus is requested.
                Button button = (Button) ListUtils.firstOrNull(rowButtons);
                if (button != null) {
                    button.requestFocus();
                }
            } else if (index < this.items.size() - 1) {
                ((Button) tabButtons.get(index + 1)).requestFocus();
            }
        } else if (index > 0) {
            ((Button) tabButtons.get(index - 1)).requestFocus();
        }
        return true;
    }
}
