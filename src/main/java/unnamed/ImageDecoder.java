/*
 * Decodes image bytes from an input buffer into a bitmap on an output buffer, as a DecodeTask with
 * one input slot and one output slot. decode takes the array behind the input buffer, caps the
 * decoded size using the display size and the format's tile grid, stores the bitmap, and copies
 * the input timestamp to the output. Decoding errors are returned as DecodeException2 instead of
 * being thrown, and a null return means success.
 */
package unnamed;

import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

import online.evsaza.tv.MainActivity;

public final class ImageDecoder extends DecodeTask {
    public final MainActivity activity;
    /**
     * Fixed at -1 by the constructor, which makes decode derive a size limit on every call.
     */
    public final int maxSize;

    public ImageDecoder(MainActivity mainActivity) {
        super(new DecoderInput[1], new ImageOutput2[1]);
        this.activity = mainActivity;
        this.maxSize = -1;
    }

    @Override
    public final DecoderInput newInputBuffer() {
        return new DecoderInput(1);
    }

    @Override
    public final DecoderOutput newOutputBuffer() {
        return new ImageOutput2(this);
    }

    @Override
    public final DecodeFailure wrapUnexpectedError(Throwable th) {
        return new DecodeException2("Unexpected decode error", th);
    }

    @Override
    public final DecodeFailure decode(DecoderInput decoderInput, DecoderOutput decoderOutput, boolean reset) {
        int maxSize;
        ImageOutput2 imageOutput = (ImageOutput2) decoderOutput;
        ByteBuffer byteBuffer = decoderInput.data;
        byteBuffer.getClass();
        // The buffer must be array-backed with offset 0, because the whole backing array is handed
        // to the bitmap decoder with remaining() as its length.
        CommonUtils.checkState(byteBuffer.hasArray());
        CommonUtils.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            maxSize = this.maxSize;
            if (maxSize == -1) {
                MainActivity mainActivity = this.activity;
                if (mainActivity == null) {
                    maxSize = 4096;
                } else {
                    // Allow up to twice the display size, scaled by the tile grid of the format.
                    Point point = DisplayUtils.getDisplaySize(mainActivity);
                    int width = point.x;
                    int height = point.y;
                    TrackFormat format = decoderInput.format;
                    if (format != null) {
                        // A column or row count of -1 leaves that dimension unscaled.
                        if (format.columns != -1) {
                            width *= format.columns;
                        }
                        if (format.rows != -1) {
                            height *= format.rows;
                        }
                    }
                    // A 1920x1080 display with 2 columns and 3 rows gives 3840 by 3240, so the
                    // limit is 3840 * 2 - 1 = 7679.
                    maxSize = Math.max(width, height) * 2;
                    maxSize--;
                }
            }
            imageOutput.bitmap = CollectionUtil.decodeBitmap(byteBuffer.array(), byteBuffer.remaining(), maxSize);
        } catch (ParserException parseError) {
            return new DecodeException2("Could not decode image data with BitmapFactory.", parseError);
        } catch (IOException ioError) {
            return new DecodeException2(ioError);
        }
        imageOutput.timeUs = decoderInput.timeUs;
        return null;
    }
}
