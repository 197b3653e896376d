// A header uses settings the reader does not handle.
package unnamed;

public final class UnsupportedHeaderException extends Exception {
}
