package unnamed;

import java.util.Map;

/**
 * Presents a map's entries as an immutable set view whose size is the given length; iteration and
 * copying delegate to the EntryAsList built by createAsList.
 */
public final class ImmutableEntrySet extends ImmutableCollection {

  public final transient ImmutableMap map;
  public final transient Object[] entries;
  public final transient int length;

  public ImmutableEntrySet(ImmutableMap map, Object[] entries, int len) {
    this.map = map;
    this.entries = entries;
    this.length = len;
  }

  @Override
  public final int copyInto(int offset, Object[] dst) {
    return asList().copyInto(offset, dst);
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final ListItr listIterator2() {
    return asList().listIterator(0);
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final ImmutableList createAsList() {
    return new EntryAsList(this);
  }

  @Override
  public final boolean contains(Object object) {
    // Membership needs a Map.Entry whose non-null value equals the map's value for its key, so an
    // entry with a null value is never contained.
    if (object instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) object;
      Object key = entry.getKey();
      Object value = entry.getValue();
      if (value != null && value.equals(map.get(key))) {
        return true;
      }
    }
    return false;
  }
}
