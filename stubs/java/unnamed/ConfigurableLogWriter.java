// Stands for the disk cache's strict line reader: LineTrimmingByteArrayOutputStream decodes each journal line in its charset.
package unnamed;

import java.nio.charset.Charset;

public final class ConfigurableLogWriter {
    public final Charset charset;

    public ConfigurableLogWriter(Charset charset) {
        this.charset = charset;
    }
}
