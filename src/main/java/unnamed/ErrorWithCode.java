package unnamed;

public final class ErrorWithCode extends StatusIOException {
  /**
   * Passes cause and code unchanged to StatusIOException.
   */
  public ErrorWithCode(Exception cause, int code) {
    super(cause, code);
  }
}
