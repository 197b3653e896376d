/*
 * Recognizes AVIF or WebP still images by peeking at fixed header words, then hands seek, read and
 * init to a StillImageExtractor built for the matching MIME type. The variant field picks the
 * format in the constructor and in sniff; the other methods make the same delegate call in every
 * branch. The 4-byte buffer is used only by sniff, and both sniff paths share it.
 */
package unnamed;

import java.io.IOException;

public final class ImageSniffer implements Extractor {
    public final int variant;
    public final ParsableByteArray buffer;
    public final StillImageExtractor delegate;

    public ImageSniffer(int variant) {
        this.variant = variant;
        // Variant 1 builds the WebP delegate and every other value builds the AVIF one; both pass
        // -1 for the first two StillImageExtractor arguments.
        switch (variant) {
            case 1:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new StillImageExtractor(-1, -1, "image/webp");
                return;
            default:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new StillImageExtractor(-1, -1, "image/avif");
                return;
        }
    }

    private void resetInternal() {
    }

    private void releaseInternal() {
    }

    @Override
    public final void release() {
        // Both branches call the empty releaseInternal, so release leaves the delegate untouched.
        switch (this.variant) {
            case 0:
                releaseInternal();
                return;
            default:
                releaseInternal();
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        switch (this.variant) {
            case 0:
                // Looks for the "ftyp" box followed by the "avif" brand
                ParsableByteArray parsableByteArray = this.buffer;
                ExtractorInput defaultExtractorInput = extractorInput;
                // Skips the 4 bytes ahead of the box type, which in ISO base media boxes hold the
                // box size.
                defaultExtractorInput.advancePeekPosition(4, false);
                // reset(4) is called before each peek so that readUnsignedInt starts at the newly
                // peeked bytes.
                parsableByteArray.reset(4);
                defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                if (parsableByteArray.readUnsignedInt() != 1718909296) {
                    return false;
                }
                parsableByteArray.reset(4);
                // Peeks the 4 bytes that follow the word just compared, which hold the brand.
                defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                return parsableByteArray.readUnsignedInt() == 1635150182;
            default:
                // Looks for the "RIFF" header followed by the "WEBP" form type
                this.buffer.reset(4);
                ExtractorInput input = extractorInput;
                input.peekFully(this.buffer.data, 0, 4, false);
                // A mismatch returns false at once, leaving the later bytes unpeeked.
                if (this.buffer.readUnsignedInt() != 1380533830) {
                    return false;
                }
                // Skips the 4 bytes between the two compared words before reading the form type.
                input.advancePeekPosition(4, false);
                this.buffer.reset(4);
                input.peekFully(this.buffer.data, 0, 4, false);
                return this.buffer.readUnsignedInt() == 1464156752;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.variant) {
            case 0:
                this.delegate.seek(j, j2);
                return;
            default:
                this.delegate.seek(j, j2);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        switch (this.variant) {
            case 0:
                return this.delegate.read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(Controller controller) {
        switch (this.variant) {
            case 0:
                this.delegate.init(controller);
                return;
            default:
                this.delegate.init(controller);
                return;
        }
    }
}
