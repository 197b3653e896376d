package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * Field meaning depends on the constructor used: a tint helper for an AutoSizeTextView, a pair of
 * handlers, or a timestamp-ordered sample queue feeding a SampleSink. Each method casts the
 * fields, so it works only on an instance built for that role.
 */
public final class BackgroundTintHelper {
    public Object pendingSamples;
    public final Object freeSamplePool;
    public final Object owner;
    public Object lastHolder;
    public int maxQueueSize;
    public Object tintInfoOrPool;

    public BackgroundTintHelper(AutoSizeTextView autoSizeTextView) {
        // -1 means the queue is unbounded.
        this.maxQueueSize = -1;
        this.owner = autoSizeTextView;
        this.freeSamplePool = DrawableManager.getInstance();
    }

    public BackgroundTintHelper(Object obj, Looper looper, Looper looper2, Clock clock, TaskRunnable taskRunnable) {
        this.owner = clock.createHandler(looper, null);
        this.freeSamplePool = clock.createHandler(looper2, null);
        this.pendingSamples = obj;
        this.lastHolder = obj;
        this.tintInfoOrPool = taskRunnable;
    }

    public BackgroundTintHelper(SampleSink sampleSink) {
        this.owner = sampleSink;
        this.freeSamplePool = new ArrayDeque();
        this.tintInfoOrPool = new ArrayDeque();
        this.pendingSamples = new PriorityQueue();
        this.maxQueueSize = -1;
    }

    public void queueSample(long j, ParsableByteArray parsableByteArray) {
        boolean z;
        int i;
        ArrayDeque arrayDeque = (ArrayDeque) this.tintInfoOrPool;
        PriorityQueue priorityQueue = (PriorityQueue) this.pendingSamples;
        // A timestamp of Long.MIN_VALUE + 1, or a max size of 0, sends the sample straight to the
        // sink with no copy.
        if (j == -9223372036854775807L || (i = this.maxQueueSize) == 0) {
            ((SampleSink) this.owner).onSample(j, parsableByteArray);
            return;
        }

        // A sample is queued if the queue is unbounded, has room, or the sample is not earlier
        // than the oldest queued one. Otherwise it is older than everything kept and goes straight
        // out. Example: max 2 holding {100, 200}: 50 is emitted at once, while 150 is queued and
        // the trim then emits 100.
        if (i == -1 || priorityQueue.size() < this.maxQueueSize || j >= ((SampleHolder) priorityQueue.peek()).timeUs) {
            ArrayDeque arrayDeque2 = (ArrayDeque) this.freeSamplePool;
            // The unread bytes are copied into a pooled buffer, so the queued copy no longer
            // depends on the caller's array.
            ParsableByteArray parsableByteArray2 = arrayDeque2.isEmpty() ? new ParsableByteArray() : (ParsableByteArray) arrayDeque2.pop();
            parsableByteArray2.reset(parsableByteArray.bytesLeft());
            System.arraycopy(parsableByteArray.data, parsableByteArray.position, parsableByteArray2.data, 0, parsableByteArray2.bytesLeft());
            SampleHolder sampleHolder = (SampleHolder) this.lastHolder;
            // Consecutive samples with the same timestamp share one holder and keep their arrival
            // order.
            if (sampleHolder != null && j == sampleHolder.timeUs) {
                sampleHolder.samples.add(parsableByteArray2);
                return;
            }
            SampleHolder sampleHolder2 = arrayDeque.isEmpty() ? new SampleHolder() : (SampleHolder) arrayDeque.pop();
            ArrayList arrayList = sampleHolder2.samples;
            if (j != -9223372036854775807L) {
                z = true;
            } else {
                z = false;
            }
            ActivityHelper2.checkArgument(z);
            // Pooled holders must be empty; trimQueue clears each one before returning it to the
            // pool.
            ActivityHelper2.checkState(arrayList.isEmpty());
            sampleHolder2.timeUs = j;
            arrayList.add(parsableByteArray2);
            priorityQueue.add(sampleHolder2);
            this.lastHolder = sampleHolder2;
            int i2 = this.maxQueueSize;
            if (i2 != -1) {
                trimQueue(i2);
                return;
            }
            return;
        }
        ((SampleSink) this.owner).onSample(j, parsableByteArray);
    }

    public void applyBackgroundTint() {
        AutoSizeTextView autoSizeTextView = (AutoSizeTextView) this.owner;
        Drawable background = autoSizeTextView.getBackground();
        if (background != null) {
            TintState tintInfo = (TintState) this.tintInfoOrPool;
            if (tintInfo != null) {
                // Priority order: the view's own compat tint, then pendingSamples, then
                // tintInfoOrPool. This first block runs only while tintInfoOrPool is set.
                TintState tintInfo2 = (TintState) this.lastHolder;
                if (tintInfo2 == null) {
                    tintInfo2 = new TintState();
                    this.lastHolder = tintInfo2;
                }
                tintInfo2.tintList = null;
                tintInfo2.hasTintList = false;
                tintInfo2.tintMode = null;
                tintInfo2.hasTintMode = false;
                Field field = ViewCompatHolder.backgroundTintField;
                ColorStateList backgroundTintList = ViewCompat.getBackgroundTintList(autoSizeTextView);
                if (backgroundTintList != null) {
                    tintInfo2.hasTintList = true;
                    tintInfo2.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = ViewCompat.getBackgroundTintMode(autoSizeTextView);
                if (backgroundTintMode != null) {
                    tintInfo2.hasTintMode = true;
                    tintInfo2.tintMode = backgroundTintMode;
                }
                if (tintInfo2.hasTintList || tintInfo2.hasTintMode) {
                    DrawableManager.tintDrawable(background, tintInfo2, autoSizeTextView.getDrawableState());
                    return;
                }
            }
            TintState tintInfo3 = (TintState) this.pendingSamples;
            if (tintInfo3 != null) {
                DrawableManager.tintDrawable(background, tintInfo3, autoSizeTextView.getDrawableState());
                return;
            }
            TintState tintInfo4 = (TintState) this.tintInfoOrPool;
            if (tintInfo4 != null) {
                DrawableManager.tintDrawable(background, tintInfo4, autoSizeTextView.getDrawableState());
            }
        }
    }

    /**
     * Emits the oldest holders until at most i remain, returning buffers and holders to their
     * pools. lastHolder is cleared when its timestamp is recycled, so later samples are not
     * appended to a pooled holder.
     */
    public void trimQueue(int i) {
        PriorityQueue priorityQueue = (PriorityQueue) this.pendingSamples;
        while (priorityQueue.size() > i) {
            SampleHolder sampleHolder = (SampleHolder) priorityQueue.poll();
            int i2 = 0;
            while (true) {
                ArrayList arrayList = sampleHolder.samples;
                if (i2 < arrayList.size()) {
                    ((SampleSink) this.owner).onSample(sampleHolder.timeUs, (ParsableByteArray) arrayList.get(i2));
                    ((ArrayDeque) this.freeSamplePool).push(arrayList.get(i2));
                    i2++;
                } else {
                    arrayList.clear();
                    SampleHolder sampleHolder2 = (SampleHolder) this.lastHolder;
                    if (sampleHolder2 != null && sampleHolder2.timeUs == sampleHolder.timeUs) {
                        this.lastHolder = null;
                    }
                    ((ArrayDeque) this.tintInfoOrPool).push(sampleHolder);
                    break;
                }
            }
        }
    }

    /**
     * If the looper thread has ended, the runnable is dropped silently.
     */
    public void postOnOwnerThread(Runnable runnable) {
        EventHandler eventHandler = (EventHandler) this.owner;
        if (eventHandler.handler.getLooper().getThread().isAlive()) {
            eventHandler.post(runnable);
        }
    }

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
            // A null list clears the stored tint before it is reapplied.
            this.tintInfoOrPool = null;
        }
        applyBackgroundTint();
    }

    public void setMaxQueueSize(int i) {
        // Negative sizes are rejected, so -1 (unbounded) comes only from the constructor. Setting
        // 0 flushes the whole queue, and every later sample bypasses it.
        ActivityHelper2.checkState(i >= 0);
        this.maxQueueSize = i;
        trimQueue(i);
    }

    /**
     * pendingSamples must already hold a non-null Integer. Renderers and listeners are notified
     * only when the value actually changes.
     */
    public void applyValue(Object obj) {
        Object obj2 = this.pendingSamples;
        this.pendingSamples = obj;
        if (!obj2.equals(obj)) {
            TaskRunnable taskRunnable = (TaskRunnable) this.tintInfoOrPool;
            PlayerController playerController = taskRunnable.player;
            ((Integer) obj2).intValue();
            Integer value = (Integer) obj;
            int intValue = value;
            playerController.verifyThread();
            playerController.sendToRenderers(1, 10, value);
            playerController.sendToRenderers(2, 10, value);
            playerController.listeners.sendEvent(21, new DispatchingConsumer(intValue, 2));
        }
    }
}
