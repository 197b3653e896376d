// Stand-in for media3's DefaultMediaSourceFactory: carries the HTTP settings the player loads media items with.
package unnamed;

import android.content.Context;

public final class StreamSourceFactory {
    public final HttpConfig httpConfig;
    public final StreamExtractorsFactory extractorsFactory;

    public StreamSourceFactory(HttpConfig httpConfig, StreamExtractorsFactory extractorsFactory) {
        this.httpConfig = httpConfig;
        this.extractorsFactory = extractorsFactory;
    }

    public StreamSourceFactory(Context context, StreamExtractorsFactory extractorsFactory) {
        this(new HttpConfig(0), extractorsFactory);
    }
}
