package unnamed;

/** A mutable flag shared between a dialog's listeners, or a renderer and the code that started it. */
public final class BooleanFlag implements java.io.Serializable {
    public boolean value;
}
