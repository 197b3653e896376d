package unnamed;

/** 
 * A cancelable object.
 */
public interface Cancelable {

  /** Returns whether the current object is canceled. */
  boolean isCancelled();

  /** Cancels the current object. */
  void cancel();
}
