// Stands for the image loader's buffered stream: a BufferedInputStream whose available and reset report no checked failure.
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteSource extends BufferedInputStream {
    public ByteSource(InputStream in) {
        super(in);
    }

    @Override
    public synchronized int available() {
        try {
            return super.available();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A mark that no longer holds fails as IllegalStateException.
     */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
