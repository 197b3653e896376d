/*
 * Interface for anything that supplies its content as a PendingResult.
 */
package unnamed;

public interface ResourceSupplier {

  PendingResult getContent();
}
