/*
 * Loads one item for a fetch request, either from the app's assets or from a content URI, and
 * hands it to a callback. kind picks the branch and tells how source and model are cast: for kind
 * 0 they are an AssetManager and a String path, otherwise a ContentResolver and a Uri. Subclasses
 * open the data through openAsset or openUri and release it through close. loadData stores what it
 * opened in data, and cleanup later passes that same object to close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class AssetFetcher implements DataSource {
    public final Object source;
    public Object data;
    public final Comparable model;
    // 0 reads an asset path, any other value a local content URI
    public final int kind;

    public AssetFetcher(int kind, Comparable model, Object source) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    private final void assetPathNoOp() {
    }

    private final void localUriNoOp() {
    }

    public abstract void close(Object data) throws IOException;

    // Only kind 0 subclasses open assets.
    public Object openAsset(AssetManager assetManager, String path) throws IOException {
        throw new UnsupportedOperationException();
    }

    public abstract Object openUri(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * Does nothing when loadData never stored anything. An IOException thrown by close is
     * swallowed here, so cleanup itself never throws it.
     */
    @Override
    public final void cleanup() {
        if (this.data != null) {
            try {
                this.close(this.data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(Priority priority, FetchCallback callback) {
        Object result;
        switch (this.kind) {
            case 0:
                // data is assigned only after openAsset returns. A thrown IOException therefore
                // leaves data unchanged, and only onLoadFailed is called.
                try {
                    result = this.data = this.openAsset((AssetManager) this.source, (String) this.model);
                } catch (IOException e) {
                    Log.isLoggable("AssetPathFetcher", Log.DEBUG);
                    callback.onLoadFailed(e);
                    return;
                }
                callback.onDataReady(result);
                return;
            default:
                // Every nonzero kind takes this branch; only FileNotFoundException, the one
                // openUri declares, is caught here.
                try {
                    result = this.data = this.openUri((Uri) this.model, (ContentResolver) this.source);
                } catch (FileNotFoundException e) {
                    Log.isLoggable("LocalUriFetcher", Log.DEBUG);
                    callback.onLoadFailed(e);
                    return;
                }
                callback.onDataReady(result);
                return;
        }
    }
}
