/*
 * Requests focus on a button when run; the kind is stored, but every branch makes the same call.
 */
package unnamed;

import android.widget.Button;


public final class FocusRequest implements Runnable {
    public final Button button;
    public final int kind;
    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1, and any other value, all end in requestFocus on the button.
        switch (this.kind) {
            case 0:
                button.requestFocus();
                return;
            case 1:

                button.requestFocus();
                return;
            default:
                button.requestFocus();
                return;
        }
    }

    public FocusRequest(Button button, int kind) {
        this.kind = kind;
        this.button = button;
    }
}
