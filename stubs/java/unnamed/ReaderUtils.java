// Stand-in for Kotlin's Reader.readText under the name SearchIndexCache uses; CommonUtils does the work.
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class ReaderUtils {

    public static String readText(Reader reader) throws IOException {
        return CommonUtils.readText(reader);
    }
}
