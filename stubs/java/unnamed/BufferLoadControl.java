// Stand-in for media3's DefaultLoadControl: keeps the buffer durations; the player reads maxBufferMs for its buffered position.
package unnamed;

import java.util.HashMap;

public final class BufferLoadControl {
    public final BufferAllocator allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final boolean prioritizeTimeOverSizeThresholds;
    public final boolean retainBackBuffer;
    public final HashMap targetBufferBytes;

    /**
     * This constructor checks none of its values, and media3's rejects out-of-order durations,
     * such as maxBufferMs below minBufferMs, with a "cannot be less than" message.
     */
    public BufferLoadControl(BufferAllocator allocator, int minBufferMs, int minBufferLocalMs, int maxBufferMs, int maxBufferLocalMs,
            int bufferForPlaybackMs, int bufferForPlaybackLocalMs, int bufferForPlaybackAfterRebufferMs,
            int bufferForPlaybackAfterRebufferLocalMs, boolean prioritizeTimeOverSizeThresholds, boolean retainBackBuffer,
            HashMap targetBufferBytes) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.retainBackBuffer = retainBackBuffer;
        this.targetBufferBytes = targetBufferBytes;
    }

    public static void checkAtLeast(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
