// Stands for the media engine's image output buffer: the decoded bitmap of one image sample.
package unnamed;

import android.graphics.Bitmap;

public final class ImageOutput2 extends DecoderOutput {
    public final DecodeTask owner;
    public Bitmap bitmap;

    public ImageOutput2(DecodeTask owner) {
        this.owner = owner;
    }
}
