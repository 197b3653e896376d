// Stands for AppCompat's SearchView: a query field with a suggestion list; picking a suggestion submits it as the query.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class SearchView extends LinearLayout {
    public final EditText queryField;
    public ListAdapter suggestionsAdapter;
    public OnQueryTextListener queryTextListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.queryField = new EditText(context);
        addView(this.queryField, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    // The suggestion at position becomes the query, and the query is submitted.
    public void g(int position) {
        if (this.suggestionsAdapter == null || position < 0 || position >= this.suggestionsAdapter.getCount()) {
            return;
        }
        String query = String.valueOf(this.suggestionsAdapter.getItem(position));
        this.queryField.setText(query);
        this.queryField.setSelection(query.length());
        if (this.queryTextListener != null) {
            this.queryTextListener.onQueryTextSubmit(query);
        }
    }
}
