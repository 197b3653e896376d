/*
 * An IllegalStateException subclass that adds no fields, messages or constructors.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
}
