// Stand-in for Kotlin's File.writeText under the name SearchIndexCache uses; FileIO does the work.
package unnamed;

import java.io.File;

public final class TextFiles {

    public static void writeText(File file, String text) {
        FileIO.writeText(file, text);
    }
}
