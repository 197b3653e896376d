/*
 * Supplies extractors; by default the URI variant ignores its URI and map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {

    Extractor[] createExtractors();

    default Extractor[] createExtractorsForUri(Uri uri, Map map){
        return createExtractors();
    }
}
