// Stands for the image loader's encoder: writes data into a disk cache file; false when it could not.
package unnamed;

import java.io.File;

public interface DataFetcher {
    boolean encode(Object data, File file, Options options);
}
