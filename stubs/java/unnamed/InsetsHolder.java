// Stands for AndroidX's WindowInsetsCompat: the platform insets of a view, compared by value.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsHolder {
    public final WindowInsets insets;
    public final View view;

    public InsetsHolder(WindowInsets insets, View view) {
        this.insets = insets;
        this.view = view;
    }

    public static InsetsHolder toInsetsHolder(WindowInsets insets, View view) {
        insets.getClass();
        // The view is only stored here, while AndroidX also copies an attached view's root insets.
        return new InsetsHolder(insets, view);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsHolder && Objects.equals(this.insets, ((InsetsHolder) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.insets);
    }
}
