package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A {@link ByteArrayOutputStream} whose string form is decoded with the owner's charset
 * and drops a single trailing carriage return.
 *
 * @see ByteArrayOutputStream
 */
public final class LineTrimmingByteArrayOutputStream extends ByteArrayOutputStream {
  /**
   * The owner's charset is read again on every toString call.
   */
  public final ConfigurableLogWriter owner;

  public LineTrimmingByteArrayOutputStream(ConfigurableLogWriter owner, int size) {
    super(size);
    this.owner = owner;
  }

  /**
   * @return the contents of the buffer without a trailing '\r', decoded with the owner's charset.
   */
  @Override
  public final String toString() {
    int bufLength = count;

    // remove a trailing \r
    if (bufLength > 0 && buf[bufLength - 1] == '\r') --bufLength;

    try {
      // The name comes from a Charset instance, so this decoding is not expected to throw.
      return new String(buf, 0, bufLength, owner.charset.name());
    } catch (UnsupportedEncodingException ex) {
      throw new AssertionError(ex);
    }
  }
}
