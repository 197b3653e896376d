package unnamed;

/**
 * Sniffs for an AVIF header (variant 0) or a WebP header (variant 1), then hands parsing to a
 * still-image extractor for that type.
 */
public final class ImageSniffer implements Extractor {
    public final int variant;
    public final ParsableByteArray buffer;
    public final StillImageExtractor delegate;

    public ImageSniffer(int variant) {
        this.variant = variant;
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
    public final boolean sniff(ExtractorInput extractorInput) {
        switch (this.variant) {
            case 0:
                // Looks for the "ftyp" box followed by the "avif" brand
                ParsableByteArray parsableByteArray = this.buffer;
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                // Skips the 4-byte box size so the box type is read from offset 4.
                defaultExtractorInput.c(4, false);
                parsableByteArray.J(4);
                defaultExtractorInput.m(parsableByteArray.a, 0, 4, false);
                if (parsableByteArray.B() != 1718909296) {
                    return false;
                }
                parsableByteArray.J(4);
                // The next 4 bytes are the major brand, which follows the box type.
                defaultExtractorInput.m(parsableByteArray.a, 0, 4, false);
                return parsableByteArray.B() == 1635150182;
            default:
                // Looks for the "RIFF" header followed by the "WEBP" form type
                this.buffer.J(4);
                DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
                input.m(this.buffer.a, 0, 4, false);
                if (this.buffer.B() != 1380533830) {
                    return false;
                }
                // Skips the 4-byte RIFF chunk size so the form type is read from offset 8.
                input.c(4, false);
                this.buffer.J(4);
                input.m(this.buffer.a, 0, 4, false);
                return this.buffer.B() == 1464156752;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.variant) {
            case 0:
                this.delegate.c(j, j2);
                return;
            default:
                this.delegate.c(j, j2);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        switch (this.variant) {
            case 0:
                return this.delegate.e(extractorInput, positionHolder);
            default:
                return this.delegate.e(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(Controller controller) {
        switch (this.variant) {
            case 0:
                this.delegate.f(controller);
                return;
            default:
                this.delegate.f(controller);
                return;
        }
    }
}
