/*
 * Tests for non-null: kind 0 checks a map entry's key, other kinds check the value itself.
 */
package unnamed;

import java.util.Map;

public final class NonNullPredicate implements ObjectPredicate {
  public final int kind;

  public NonNullPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean apply(Object value) {
    switch (kind) {
      case 0:
        return ((Map.Entry) value).getKey() != null;
      default:
        return (String) value != null;
    }
  }
}
