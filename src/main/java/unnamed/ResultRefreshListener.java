/*
 * Click handler that reopens one page of the diagnostics menu. It passes the stored index, state,
 * dialog, container, scroll view and both shared button lists to MainActivity.showMenuPage, then
 * moves focus to the first button in rowButtons.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import online.evsaza.tv.MainActivity;

public final class ResultRefreshListener implements View.OnClickListener {
    /**
     * Page index passed to showMenuPage as is; nothing here checks its range.
     */
    public final int index;
    public final ArrayList rowButtons;
    public final DiagnosticsState state;
    public final ScrollView scrollView;
    public final LinearLayout container;
    public final MainActivity activity;
    public final ArrayList tabButtons;
    public final Dialog dialog;

    public ResultRefreshListener(int i, DiagnosticsState diagnosticsState, Dialog dialog, LinearLayout linearLayout, ScrollView scrollView, ArrayList rowButtons, ArrayList tabButtons, MainActivity mainActivity) {
        this.index = i;
        this.rowButtons = rowButtons;
        this.state = diagnosticsState;
        this.scrollView = scrollView;
        this.container = linearLayout;
        this.activity = mainActivity;
        this.tabButtons = tabButtons;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        DiagnosticsState diagnosticsState = this.state;
        LinearLayout linearLayout = this.container;
        // The page is shown before rowButtons is read, so focus goes to whatever the shared list
        // holds after the page is built.
        MainActivity.showMenuPage(i, diagnosticsState, dialog, linearLayout, scrollView, rowButtons, tabButtons, activity);
        // If the list yields no first button, no focus request is made and focus stays where it
        // was.
        Button button = (Button) ListUtils.firstOrNull(rowButtons);
        if (button != null) {
            button.requestFocus();
        }
    }
}
