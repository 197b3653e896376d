/*
 * Runs input through an ordered chain of buffer processors, and configure must be called first.
 * configure gives each processor a running time offset, keeps those that report isEnded, and
 * caches the output buffer of each kept processor. processInput then feeds each stage from the
 * previous stage's output, the first stage from the caller's buffer, until a full pass moves no
 * data. activeProcessors and outputBuffers stay index-aligned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferProcessorChain {

  public final ImmutableList processors;
  public final ArrayList activeProcessors;

  public ByteBuffer[] outputBuffers;
  public boolean inputEnded;

  public BufferProcessorChain(ImmutableList processors) {
    this.processors = processors;
    activeProcessors = new ArrayList<>();
    outputBuffers = new ByteBuffer[0];
    inputEnded = false;
  }

  public final void configure() {
    ProcessorConfig config = ProcessorConfig.DEFAULT;
    activeProcessors.clear();
    inputEnded = false;

    // The offset threads through the chain: each kept processor's applyOffset result becomes the
    // offset handed to the next processor.
    long offsetUs = config.offsetUs;
    for (int i = 0; i < processors.size(); i++) {
      BufferProcessor processor = (BufferProcessor) processors.get(i);
      processor.configure(new ProcessorConfig(offsetUs));
      if (processor.isEnded()) {
        offsetUs = processor.applyOffset(offsetUs);
        ActivityHelper2.check(offsetUs >= 0);
        activeProcessors.add(processor);
      }
    }

    // Sized to the kept processors, so outputBuffers[i] always belongs to activeProcessors.get(i).
    outputBuffers = new ByteBuffer[activeProcessors.size()];
    for (int i = 0; i <= getLastIndex(); i++) {
      outputBuffers[i] = ((BufferProcessor) activeProcessors.get(i)).getOutput();
    }
  }

  public final int getLastIndex() {
    return outputBuffers.length - 1;
  }

  /**
   * Needs at least one active processor; with none, getLastIndex is -1 and the lookups fail.
   */
  public final boolean isEnded() {
    return inputEnded
        && ((BufferProcessor) activeProcessors.get(getLastIndex())).isActive()
        && !outputBuffers[getLastIndex()].hasRemaining();
  }

  public final boolean hasProcessors() {
    return !activeProcessors.isEmpty();
  }

  /** Feeds input through the active processors until none of them makes progress. */
  public final void processInput(ByteBuffer inputBuffer) {
    boolean madeProgress = true;
    while (madeProgress) {
      madeProgress = false;
      for (int i = 0; i <= getLastIndex(); i++) {
        // Only stages whose previous output is fully drained are visited, so unread output is
        // never overwritten.
        if (!outputBuffers[i].hasRemaining()) {
          BufferProcessor processor = (BufferProcessor) activeProcessors.get(i);
          // An active stage takes no input; if it is not the last stage, its successor gets finish
          // instead.
          if (processor.isActive()) {
            if (!outputBuffers[i].hasRemaining() && i < getLastIndex()) {
              ((BufferProcessor) activeProcessors.get(i + 1)).finish();
            }
            continue;
          }
          ByteBuffer input;
          if (i > 0) {
            input = outputBuffers[i - 1];
          } else if (inputBuffer.hasRemaining()) {
            input = inputBuffer;
          } else {
            input = BufferProcessor.EMPTY_BUFFER;
          }

          long previousRemaining = input.remaining();
          processor.queueInput(input);
          outputBuffers[i] = processor.getOutput();
          // Progress means bytes consumed from the input or fresh output; for example, 100
          // remaining dropping to 40 counts. The outer loop stops after a pass with neither.
          madeProgress |= (previousRemaining - input.remaining()) > 0 || outputBuffers[i].hasRemaining();
        }
      }
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BufferProcessorChain)) {
      return false;
    }
    // Compares the processor lists element by element, by reference and in order.
    ImmutableList otherProcessors = ((BufferProcessorChain) other).processors;
    if (processors.size() != otherProcessors.size()) {
      return false;
    }
    for (int i = 0; i < processors.size(); i++) {
      if (processors.get(i) != otherProcessors.get(i)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return processors.hashCode();
  }
}
