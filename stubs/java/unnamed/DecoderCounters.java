// Stand-in for media3's DecoderCounters: how many buffers a renderer's decoder handled.
package unnamed;

public final class DecoderCounters {
    public int queuedInputBufferCount;
    public int renderedCount;
    public int skippedCount;
    public int droppedCount;
}
