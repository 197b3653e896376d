package unnamed;

public final class ErrorWithCode extends BaseException {
  /**
   * Passes cause and code unchanged to BaseException.
   */
  public ErrorWithCode(Exception cause, int code) {
    super(cause, code);
  }
}
