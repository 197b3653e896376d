package unnamed;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds one batch of item views per display frame, so a long grid fills without blocking the UI.
 * Before each batch it asks isCurrent whether its render is still the one on screen; a stale
 * render stops quietly. After the last batch it runs onComplete once.
 */
public final class BatchRenderer implements Choreographer.FrameCallback {
    public final ActionCallback isCurrent;
    // value is the index of the next item to add.
    public final RangeHolder range;
    public final int batchSize;
    public final int totalItems;
    public final BooleanFlag timing;
    public final Callback viewFactory;
    public final ViewGroup container;
    public final Finder binder;
    public final String renderKey;
    public final Choreographer choreographer;
    // Holds this renderer, so the next frame can be asked for it.
    public final PatternWrapper self;
    public final ActionCallback onComplete;

    public BatchRenderer(ActionCallback isCurrent, RangeHolder range, int batchSize, int totalItems, BooleanFlag timing,
            Callback viewFactory, ViewGroup container, Finder binder, String renderKey, Choreographer choreographer,
            PatternWrapper self, ActionCallback onComplete) {
        this.isCurrent = isCurrent;
        this.range = range;
        this.batchSize = batchSize;
        this.totalItems = totalItems;
        this.timing = timing;
        this.viewFactory = viewFactory;
        this.container = container;
        this.binder = binder;
        this.renderKey = renderKey;
        this.choreographer = choreographer;
        this.self = self;
        this.onComplete = onComplete;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (!timing.value) {
            return;
        }
        if (!((Boolean) this.isCurrent.invoke()).booleanValue()) {
            timing.value = false;
            return;
        }
        int start = this.range.value;
        int end = Math.min(start + this.batchSize, this.totalItems);
        for (int index = start; index < end; index++) {
            View view = (View) this.viewFactory.invoke(Integer.valueOf(index));
            this.container.addView(view);
            this.binder.find(Integer.valueOf(index), view);
        }
        this.range.value = end;
        if (end >= this.totalItems) {
            timing.value = false;
            this.onComplete.invoke();
            return;
        }
        this.choreographer.postFrameCallback((Choreographer.FrameCallback) this.self.pattern);
    }
}
