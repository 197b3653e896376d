// Stand-in for media3's MimeTypes: normalizes mime type strings.
package unnamed;

import java.util.Locale;

public final class MimeTypes {
    // Lower case, with the legacy alias of AAC-in-MPEG-4 mapped to its standard name.
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.ROOT);
        return lower.equals("audio/x-mpeg4-latm") ? "audio/mp4a-latm" : lower;
    }
}
