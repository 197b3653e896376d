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

/**
 * Key handling for one tab button in a category dialog, at position index.
 */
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
        // Only key-down (0) is handled; key-up events are left to others.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        // 19 and 20 are D-pad up and down, moving between tabs. At either end the key is still
        // consumed, so focus stays put.
        if (keyCode != 19) {
            if (keyCode != 20) {
                // Right (22), centre (23) and Enter (66) open this tab's page only if it is not
                // already selected. They then focus its first row.
                if (keyCode != 22 && keyCode != 23 && keyCode != 66) {
                    return false;
                }
                int selectedIndex = category.selectedIndex;
                if (selectedIndex != index) {
                    MainActivity.showMenuPage(index, category, this.dialog,
                            this.container, this.scrollView, rowButtons, tabButtons, this.activity);
                }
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
