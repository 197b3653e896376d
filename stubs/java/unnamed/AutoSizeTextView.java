// Stands for AppCompat's AppCompatTextView: a TextView whose background tint a BackgroundTintHelper manages.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
