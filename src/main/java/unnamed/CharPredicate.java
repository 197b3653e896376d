/*
 * Adapts an object predicate to chars by unboxing the input for matches.
 */
package unnamed;

public abstract class CharPredicate implements ObjectPredicate {
  @Override
  public final boolean apply(Object input) {
    return matches((Character) input);
  }

  public abstract boolean matches(char c);
}
