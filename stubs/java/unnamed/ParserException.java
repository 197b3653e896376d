// Stand-in for media3's ParserException: media data that could not be parsed.
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException create(String message) {
        return new ParserException(message, null, true);
    }
}
