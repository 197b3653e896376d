/*
 * Shows a progress value on a bar and a label as a Finder. The first argument is cast to an
 * Integer percent and the second to a String message. The label reads "percent% • message", so 40
 * and "Loading" give "40% • Loading". Both mode branches do the same thing. A null percent fails
 * on unboxing, while a null message shows as "null". The result is always UnitResult.INSTANCE.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;


public final class ProgressTextUpdater implements Finder {

    public final int mode;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public ProgressTextUpdater(ProgressBar progressBar, TextView progressText, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public final Object find(Object percentValue, Object messageValue) {
        int currentMode = this.mode;
        TextView textView = this.progressText;
        int percent = (Integer) percentValue;
        String safeMessage = (String) messageValue;
        switch (currentMode) {
            case 0:
                progressBar.setProgress(percent);
                textView.setText(percent + "% • " + safeMessage);
                break;
            default:
                progressBar.setProgress(percent);
                textView.setText(percent + "% • " + safeMessage);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
