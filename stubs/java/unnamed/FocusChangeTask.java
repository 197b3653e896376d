// Stands for the posted audio-focus change: kind 0 hands the change to the wrapped listener of an AudioFocusListenerHandler.
package unnamed;

public final class FocusChangeTask implements Runnable {
    public final int focusChange;
    public final int kind;
    public final Object target;

    public FocusChangeTask(int focusChange, int kind, Object target) {
        this.focusChange = focusChange;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                ((AudioFocusListenerHandler) this.target).listener.onAudioFocusChange(this.focusChange);
                return;
        }
    }
}
