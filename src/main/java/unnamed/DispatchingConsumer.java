/*
 * Applies a stored int to the given object according to kind: kind 0 sets a target's level and
 * marks it enabled when the value is 1, kind 1 sets a sink's mode, and other kinds set its index.
 * apply ignores its argument and returns the value.
 */
package unnamed;

import android.os.Handler;

public final class DispatchingConsumer implements ItemSelector, Function2 {

  public final int kind;
  public final int value;

  /**
   * Fixes kind at 0 and ignores the handler and both sinks.
   */
  public DispatchingConsumer(Handler handler, int value, PlaybackSink f1, PlaybackSink f2) {
    kind = 0;
    this.value = value;
  }

  @Override
  public void select(Object handlerObj) {
    switch (this.kind) {
      case 0:
        Source sourceObj = (Source) handlerObj;
        sourceObj.getClass();

        Target target = (Target) sourceObj;
        if (value == 1) {
          target.enabled = true;
        }
        target.level = value;
        return;

      case 1:
        ((PlaybackSink) handlerObj).setMode(value);
        return;

      default:
        ((PlaybackSink) handlerObj).setIndex(value);
    }
  }

  @Override
  public Object apply(Object source) {
    Integer handler = (Integer) source;
    return value;
  }

  public DispatchingConsumer(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }
}
