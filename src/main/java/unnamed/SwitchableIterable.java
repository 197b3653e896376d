/*
 * Iterable whose iterator comes from source as an Iterable in mode 0, and from a ModeIterator over
 * this object in any other mode.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements Splittable {
  public final int mode;
  public final Object source;

  public SwitchableIterable(int mode, Object source) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final Iterator iterator() {
    switch (mode) {
      case 0:
        return ((Iterable) source).iterator();
      default:
        return new ModeIterator(this);
    }
  }
}
