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
    public final Object find(Object obj, Object obj2) {
        int i = this.mode;
        TextView textView = this.progressText;
        ProgressBar progressBar = this.progressBar;
        int intValue = (Integer) obj;
        String safeMessage = (String) obj2;
        switch (i) {
            case 0:
                progressBar.setProgress(intValue);
                textView.setText(intValue + "% • " + safeMessage);
                break;
            default:
                progressBar.setProgress(intValue);
                textView.setText(intValue + "% • " + safeMessage);
                break;
        }
        // Returns the shared unit value, because the Finder callback requires a result.
        return UnitResult.INSTANCE;
    }
}
