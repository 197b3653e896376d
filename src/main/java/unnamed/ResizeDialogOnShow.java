package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Sizes the dialog's window to 90% of the screen width and 88% of its height once the dialog is
 * shown. It then opens the menu page at the stored index, limited to the item range, through
 * MainActivity.showMenuPage. Finally it focuses that page's tab button when one exists. The window
 * size must be set here because the dialog's window is only sized once it is showing.
 */
public final class ResizeDialogOnShow implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int index;
    public final List items;
    public final ArrayList tabButtons;
    public final DiagnosticsState handler;
    public final ScrollView scrollView;
    public final LinearLayout container;
    public final ArrayList rowButtons;

    public ResizeDialogOnShow(int index, DiagnosticsState handler, Dialog dialog, LinearLayout container, ScrollView scrollView, ArrayList tabButtons, ArrayList rowButtons, List items, MainActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
        this.items = items;
        this.tabButtons = tabButtons;
        this.handler = handler;
        this.scrollView = scrollView;
        this.container = container;
        this.rowButtons = rowButtons;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
        // A 1920x1080 display gives a 1728x950 window; the int cast truncates 950.4.
        int width = (int) (displayMetrics.widthPixels * 0.9f);
        int height = (int) (displayMetrics.heightPixels * 0.88f);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the window keeps its default size.
        if (window != null) {
            window.setLayout(width, height);
        }
        // Limits the index to the range 0 to size-1 before it selects a page and a tab.
        int selectedIndex = CollectionUtil.clamp(this.index, 0, this.items.size() - 1);
        MainActivity.showMenuPage(selectedIndex, this.handler, dialog, this.container, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
        // getOrNull returns null when the tab list is shorter than the selected index, and then no
        // focus request is made.
        Button button = (Button) ListUtils.getOrNull(selectedIndex, this.tabButtons);
        if (button != null) {
            button.requestFocus();
        }
    }
}
