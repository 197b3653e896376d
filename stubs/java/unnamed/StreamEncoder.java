// Stands for the image loader's stream encoder: copies source data into a disk cache file.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamEncoder implements DataFetcher {
    public final ArrayPool arrayPool;

    public StreamEncoder(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        byte[] buffer = arrayPool.get(65536);
        try (FileOutputStream out = new FileOutputStream(file)) {
            InputStream in = (InputStream) data;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            arrayPool.put(buffer);
        }
    }
}
