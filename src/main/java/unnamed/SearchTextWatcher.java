package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import online.evsaza.tv.MainActivity;

/**
 * Watches the search field (kind 0). Each change cancels the search still waiting and, for a
 * non-blank text, runs the search in the current scope once typing pauses for 350 ms. Voice
 * results reach the search the same way, since they are written into the field.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Handler handler = activity.searchHandler;
        handler.removeCallbacksAndMessages(null);
        String query = StringUtils.trim(editable.toString()).toString();
        if (!StringUtils.isBlank(query)) {
            handler.postDelayed(new DispatchTask2(activity, query, 10), 350L);
        }
    }
}
