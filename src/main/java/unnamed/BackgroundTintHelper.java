/*
 * Serves three separate jobs, chosen by the constructor: resolving the background tint of an
 * AutoSizeTextView; holding samples in a size-limited PriorityQueue in front of a SampleSink, with
 * pooled buffers and holders; and keeping a value whose changes are pushed to a player. The fields
 * are reused across these jobs through casts, so each method works only on an instance built by
 * the constructor for its job.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

public final class BackgroundTintHelper {
    public Object pendingSamples;
    public final Object freeSamplePool;
    public final Object owner;
    public Object lastHolder;
    public int maxQueueSize;
    /**
     * tintInfoOrPool holds the stored TintState for the view job, the free SampleHolder pool for
     * the queue job, or the TaskRunnable for the value job.
     */
    public Object tintInfoOrPool;

    public BackgroundTintHelper(AutoSizeTextView autoSizeTextView) {
        this.maxQueueSize = -1;
        this.owner = autoSizeTextView;
        this.freeSamplePool = DrawableManager.getInstance();
    }

    /**
     * For the value job, owner and freeSamplePool hold handlers that the clock creates for the two
     * loopers, and the initial value seeds both pendingSamples and lastHolder.
     */
    public BackgroundTintHelper(Object initialValue, Looper looper, Looper looper2, Clock clock, TaskRunnable taskRunnable) {
        this.owner = clock.createHandler(looper, null);
        this.freeSamplePool = clock.createHandler(looper2, null);
        this.pendingSamples = initialValue;
        this.lastHolder = initialValue;
        this.tintInfoOrPool = taskRunnable;
    }

    public BackgroundTintHelper(SampleSink sampleSink) {
        this.owner = sampleSink;
        this.freeSamplePool = new ArrayDeque();
        this.tintInfoOrPool = new ArrayDeque();
        this.pendingSamples = new PriorityQueue();
        this.maxQueueSize = -1;
    }

    public void queueSample(long timeUs, ParsableByteArray parsableByteArray) {
        boolean timeIsSet;
        int maxSize;
        ArrayDeque holderPool = (ArrayDeque) this.tintInfoOrPool;
        PriorityQueue queue = (PriorityQueue) this.pendingSamples;
        // A sample carrying the time -9223372036854775807 skips the queue and goes straight to the
        // sink, and so does every sample when the limit is 0.
        if (timeUs == -9223372036854775807L || (maxSize = this.maxQueueSize) == 0) {
            ((SampleSink) this.owner).onSample(timeUs, parsableByteArray);
            return;
        }

        // A sample is queued when there is no limit, when the queue has room, or when its time is
        // not earlier than the head's timeUs. With limit 2, a full queue and a head at timeUs 100,
        // a sample at 50 goes straight to the sink.
        if (maxSize == -1 || queue.size() < this.maxQueueSize || timeUs >= ((SampleHolder) queue.peek()).timeUs) {
            ArrayDeque bufferPool = (ArrayDeque) this.freeSamplePool;
            // The unread bytes, from position onward, are copied into a pooled or new buffer sized
            // by reset, so the queued sample no longer shares the caller's array.
            ParsableByteArray copy = bufferPool.isEmpty() ? new ParsableByteArray() : (ParsableByteArray) bufferPool.pop();
            copy.reset(parsableByteArray.bytesLeft());
            System.arraycopy(parsableByteArray.data, parsableByteArray.position, copy.data, 0, copy.bytesLeft());
            SampleHolder previous = (SampleHolder) this.lastHolder;
            // A sample with the same time as the holder queued last is grouped into that holder
            // instead of getting a new one.
            if (previous != null && timeUs == previous.timeUs) {
                previous.samples.add(copy);
                return;
            }
            SampleHolder holder = holderPool.isEmpty() ? new SampleHolder() : (SampleHolder) holderPool.pop();
            ArrayList samples = holder.samples;
            if (timeUs != -9223372036854775807L) {
                timeIsSet = true;
            } else {
                timeIsSet = false;
            }
            ActivityHelper2.checkArgument(timeIsSet);
            ActivityHelper2.checkState(samples.isEmpty());
            holder.timeUs = timeUs;
            samples.add(copy);
            queue.add(holder);
            this.lastHolder = holder;
            // A new holder may push the queue past its limit, so the queue is trimmed at once,
            // which emits the oldest holders.
            int limit = this.maxQueueSize;
            if (limit != -1) {
                trimQueue(limit);
                return;
            }
            return;
        }
        ((SampleSink) this.owner).onSample(timeUs, parsableByteArray);
    }

    /**
     * When setBackgroundTintList has stored a tint, the view's own ViewCompat tint list or mode
     * wins if either exists. Otherwise pendingSamples is tried, and then the stored tint itself,
     * so a stored tint with no ViewCompat tint is applied unless pendingSamples holds a TintState.
     */
    public void applyBackgroundTint() {
        AutoSizeTextView autoSizeTextView = (AutoSizeTextView) this.owner;
        Drawable background = autoSizeTextView.getBackground();
        if (background != null) {
            TintState tintInfo = (TintState) this.tintInfoOrPool;
            if (tintInfo != null) {
                TintState compatTint = (TintState) this.lastHolder;
                if (compatTint == null) {
                    compatTint = new TintState();
                    this.lastHolder = compatTint;
                }
                // The cached compatTint is reused, so its fields are reset on every call to keep
                // values from an earlier call out.
                compatTint.tintList = null;
                compatTint.hasTintList = false;
                compatTint.tintMode = null;
                compatTint.hasTintMode = false;
                Field field = ViewCompatHolder.backgroundTintField;
                ColorStateList backgroundTintList = ViewCompat.getBackgroundTintList(autoSizeTextView);
                if (backgroundTintList != null) {
                    compatTint.hasTintList = true;
                    compatTint.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = ViewCompat.getBackgroundTintMode(autoSizeTextView);
                if (backgroundTintMode != null) {
                    compatTint.hasTintMode = true;
                    compatTint.tintMode = backgroundTintMode;
                }
                if (compatTint.hasTintList || compatTint.hasTintMode) {
                    DrawableManager.tintDrawable(background, compatTint, autoSizeTextView.getDrawableState());
                    return;
                }
            }
            TintState pendingTint = (TintState) this.pendingSamples;
            if (pendingTint != null) {
                DrawableManager.tintDrawable(background, pendingTint, autoSizeTextView.getDrawableState());
                return;
            }
            TintState storedTint = (TintState) this.tintInfoOrPool;
            if (storedTint != null) {
                DrawableManager.tintDrawable(background, storedTint, autoSizeTextView.getDrawableState());
            }
        }
    }

    /**
     * Emits the oldest holders until at most maxSize remain, returning buffers and holders to their
     * pools. lastHolder is cleared when its timestamp is recycled, so later samples are not
     * appended to a pooled holder.
     */
    public void trimQueue(int maxSize) {
        PriorityQueue queue = (PriorityQueue) this.pendingSamples;
        while (queue.size() > maxSize) {
            SampleHolder oldest = (SampleHolder) queue.poll();
            int sampleIndex = 0;
            while (true) {
                ArrayList samples = oldest.samples;
                if (sampleIndex < samples.size()) {
                    ((SampleSink) this.owner).onSample(oldest.timeUs, (ParsableByteArray) samples.get(sampleIndex));
                    ((ArrayDeque) this.freeSamplePool).push(samples.get(sampleIndex));
                    sampleIndex++;
                } else {
                    samples.clear();
                    SampleHolder last = (SampleHolder) this.lastHolder;
                    if (last != null && last.timeUs == oldest.timeUs) {
                        this.lastHolder = null;
                    }
                    ((ArrayDeque) this.tintInfoOrPool).push(oldest);
                    break;
                }
            }
        }
    }

    /**
     * If the thread of the owner handler's looper has died, the runnable is dropped without
     * notice.
     */
    public void postOnOwnerThread(Runnable runnable) {
        EventHandler eventHandler = (EventHandler) this.owner;
        if (eventHandler.handler.getLooper().getThread().isAlive()) {
            eventHandler.post(runnable);
        }
    }

    /**
     * A null list discards the whole stored TintState. A non-null list replaces only the list and
     * keeps any mode already stored, and the tint is then reapplied.
     */
    public void setBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            TintState tintInfo = (TintState) this.tintInfoOrPool;
            if (tintInfo == null) {
                tintInfo = new TintState();
                this.tintInfoOrPool = tintInfo;
            }
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.tintInfoOrPool = null;
        }
        applyBackgroundTint();
    }

    /**
     * Only 0 or more is accepted, so the unlimited -1 cannot be restored. The queue is trimmed to
     * the new size at once, and 0 flushes every queued sample to the sink.
     */
    public void setMaxQueueSize(int maxSize) {
        ActivityHelper2.checkState(maxSize >= 0);
        this.maxQueueSize = maxSize;
        trimQueue(maxSize);
    }

    /**
     * The stored value must be non-null for equals. Only a real change reaches the player: after
     * verifyThread, sendToRenderers is called with 1 and then with 2, each with 10 and the new
     * Integer, and listeners get event 21.
     */
    public void applyValue(Object newValue) {
        Object oldValue = this.pendingSamples;
        this.pendingSamples = newValue;
        if (!oldValue.equals(newValue)) {
            TaskRunnable taskRunnable = (TaskRunnable) this.tintInfoOrPool;
            PlayerController playerController = taskRunnable.player;
            ((Integer) oldValue).intValue();
            Integer value = (Integer) newValue;
            int intValue = value;
            playerController.verifyThread();
            playerController.sendToRenderers(1, 10, value);
            playerController.sendToRenderers(2, 10, value);
            playerController.listeners.sendEvent(21, new DispatchingConsumer(intValue, 2));
        }
    }
}
