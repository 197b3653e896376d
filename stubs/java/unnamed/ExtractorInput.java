// Stand-in for media3's ExtractorInput: the stream an extractor reads, with a peek position ahead of the read position.
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
    // Returns the number of bytes read, or -1 at the end of the input.
    int read(byte[] buffer, int offset, int length) throws IOException;

    // False only when allowEndOfInput and the input ended before the first byte.
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    // Returns the number of bytes skipped, or -1 at the end of the input.
    int skip(int length) throws IOException;

    void skipFully(int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    // -1 when unknown.
    long getLength();
}
