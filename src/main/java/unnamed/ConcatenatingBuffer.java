/*
 * Merges several decoder inputs into one buffer: appendBuffer copies each input's bytes into data,
 * takes timing and flag 1 from the first input and lastTimeUs from the latest, and clear resets
 * the count for the next batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ConcatenatingBuffer extends DecoderInput {

  public long lastTimeUs;
  public int appendCount;
  public int maxAppendCount;

  public ConcatenatingBuffer(int priority) {
    super(priority);
  }

  @Override
  public final void clear() {
    super.clear();
    appendCount = 0;
  }

  public final boolean appendBuffer(DecoderInput input) {
    ActivityHelper2.checkState(!input.hasFlag(1073741824));
    ActivityHelper2.checkState(!input.hasFlag(268435456));
    ActivityHelper2.checkState(!input.hasFlag(4));

    // The first append is always accepted; later ones stop at maxAppendCount or once the total
    // bytes would pass 3072000.
    if (hasSegments()) {
      if (appendCount >= maxAppendCount) return false;
      ByteBuffer bufferToAppend = input.data;
      if (bufferToAppend != null && this.data != null
          && (this.data.position() + bufferToAppend.remaining()) > 3072000) {
        return false;
      }
    }

    if (appendCount++ == 0) {
      timeUs = input.timeUs;
      if (input.hasFlag(1)) {
        flags = 1;
      }
    }

    ByteBuffer bufferToAppend = input.data;
    if (bufferToAppend != null) {
      ensureCapacity(bufferToAppend.remaining());
      this.data.put(bufferToAppend);
    }

    lastTimeUs = input.timeUs;
    return true;
  }

  public final boolean hasSegments() {
    return this.appendCount > 0;
  }
}
