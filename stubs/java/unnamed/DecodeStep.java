// Stands for the image loader's decode path: decodes stream data to a bitmap near the asked size, then transforms and transcodes it.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class DecodeStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final ConverterFactory transcoder;
    public final ArrayPool arrayPool;

    public DecodeStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, PassThroughTranscoder transcoder, ArrayPool arrayPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Null when the data is not an image BitmapFactory can read. A width or height of 0 or less
     * decodes at full size.
     */
    public final CachedResource decode(Object data, int width, int height, Options options, ResourceTransform transform) throws IOException {
        byte[] bytes = readAll((InputStream) data);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        if (decodeOptions.outWidth <= 0 || decodeOptions.outHeight <= 0) {
            return null;
        }
        // Halves the size while both sides stay at or above the asked size, e.g. 2000x3000 for
        // 400x600 decodes with 4 (500x750).
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            while (decodeOptions.outWidth / (sampleSize * 2) >= width && decodeOptions.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        if (bitmap == null) {
            return null;
        }
        if (transform != null) {
            bitmap = transform.transform(bitmap, width, height);
        }
        if (Build.VERSION.SDK_INT >= 26 && Boolean.TRUE.equals(options.get(DecodeOptions.ALLOW_HARDWARE_CONFIG))) {
            Bitmap hardware = bitmap.copy(Bitmap.Config.HARDWARE, false);
            if (hardware != null) {
                bitmap = hardware;
            }
        }
        return transcoder.transcode(new BitmapResource(bitmap), options);
    }

    public final byte[] readAll(InputStream in) throws IOException {
        byte[] buffer = arrayPool != null ? arrayPool.get(65536) : new byte[65536];
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            if (arrayPool != null) {
                arrayPool.put(buffer);
            }
        }
    }
}
