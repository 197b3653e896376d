// Stands for AppCompat's text auto-size helper of a text view; TextViewTintHelper only keeps it.
package unnamed;

public final class AutoSizeHelper {
    public final AutoSizeTextView textView;

    public AutoSizeHelper(AutoSizeTextView textView) {
        this.textView = textView;
    }
}
