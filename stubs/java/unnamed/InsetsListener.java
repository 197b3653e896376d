// Stands for AndroidX's OnApplyWindowInsetsListener: gets a view's insets and returns what is left of them.
package unnamed;

import android.view.View;

public interface InsetsListener {
    InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets);
}
