// Stand-in for media3's DefaultTsPayloadReaderFactory: the closed-caption formats a TS stream's payload readers expect.
package unnamed;

import java.util.List;

public final class TagMatcher {
    public final List closedCaptionFormats;

    public TagMatcher(List closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
