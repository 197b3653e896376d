package unnamed;

/** A mutable int that lambdas and posted tasks share with the code that made them. */
public final class RangeHolder implements java.io.Serializable {
    public int value;
}
