/*
 * Opens a content Uri read-only through a ContentResolver. It returns the AssetFileDescriptor when
 * mode is 0, or the ParcelFileDescriptor inside it for any other mode. getDataClass reports which
 * type a caller receives, and close releases an object of that type; all three methods switch on
 * the same mode field.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends AssetFetcher {
    public final int mode;

    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri, int mode) {
        super(1, uri, contentResolver);
        this.mode = mode;
    }

    @Override
    public final Class getDataClass() {
        // getDataClass, close and openUri must map modes the same way, or the cast in close
        // fails.
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openUri(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.mode) {
            case 0:
                // A null result from the resolver is passed to MultiTypeDelegate.throwFileNotFound
                // together with the Uri; the following return null is reached only if that call
                // returns normally.
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                MultiTypeDelegate.throwFileNotFound(uri, "FileDescriptor is null for: ");
                return null;
            default:
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 != null) {
                    // Only the inner ParcelFileDescriptor is returned and the AssetFileDescriptor
                    // wrapper is not kept, so close later closes the parcel descriptor alone.
                    return openAssetFileDescriptor2.getParcelFileDescriptor();
                }
                MultiTypeDelegate.throwFileNotFound(uri, "FileDescriptor is null for: ");
                return null;
        }
    }
}
