/*
 * read runs a state machine over the file. State 0 reads a box header, 1 skips an unmatched box, 2
 * creates and checks the inner still-image extractor, 3 forwards reads to it with positions
 * shifted by the payload start, and 4 means the input is finished. A seek to 0 returns to state 0,
 * while other seeks reach the inner extractor only in state 3. init must supply the output before
 * the first read, because states 0 and 2 write tracks to it.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Walks top-level boxes until it finds the box type tested below, then passes that box's payload
 * to the embedded-stream reader.
 */
public final class HeicExtractor implements Extractor {
    /**
     * Holds one box header: 8 bytes for size and type, plus 8 more when the size uses the 64-bit
     * form.
     */
    public final ParsableByteArray atomHeader = new ParsableByteArray(16);
    public Controller extractorOutput;
    /**
     * Header bytes read for the current box, 8 or 16. This is subtracted from atomSize to get the
     * payload length.
     */
    public int headerBytes;
    public ExtractorInput lastInput;
    /**
     * Absolute position where the matched box's payload starts, or -1 until that box is found. The
     * inner extractor sees the input as if it began here.
     */
    public long lastPosition;
    public Extractor heicReader;
    public StartOffsetAdapter sampleReader;
    public int state;
    public int atomType;
    public long atomSize;
    public HeicExtractor() {
        this.lastPosition = -1L;
        this.state = 0;
    }
    @Override
    public final void release() {
        if (this.heicReader != null) {
            this.heicReader = null;
        }
    }
    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        return Mp4Sniffer.sniffUnfragmented(extractorInput, true);
    }
    @Override
    public final void seek(long position, long timeUs) {
        // A seek to 0 restarts the box walk and drops the inner extractor, which state 2 creates
        // again.
        if (position == 0L) {
            this.state = 0;
            this.headerBytes = 0;
            this.lastPosition = -1L;
            if (this.heicReader != null) {
                this.heicReader = null;
            }
            return;
        }
        // Any other position is forwarded only once the inner extractor is running.
        if (this.state == 3) {
            Extractor reader = this.heicReader;
            reader.seek(position, timeUs);
        }
    }
    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        while (true) {
            int currentState = this.state;
            if (currentState == 0) {
                if (this.headerBytes == 0) {
                    // End of input at a box boundary finishes the tracks, sets an unseekable map
                    // of unknown duration and moves to state 4.
                    if (!input.readFully(this.atomHeader.data, 0, 8, true)) {
                        Controller output = this.extractorOutput;
                        output.finishTracks();
                        this.extractorOutput.setListener(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    this.atomHeader.setPosition(0);
                    // The size is an unsigned 32-bit value. A size of 1 means a 64-bit size
                    // follows in the next 8 header bytes.
                    this.atomSize = this.atomHeader.readUnsignedInt();
                    this.atomType = this.atomHeader.readInt();
                }
                if (this.atomSize == 1L) {
                    input.readFully(this.atomHeader.data, 8, 8);
                    this.headerBytes += 8;
                    this.atomSize = this.atomHeader.readUnsignedLongToLong();
                }
                // "mpvd" box
                if (this.atomType == 1836086884) {
                    long l = input.getPosition();
                    this.lastPosition = l;
                    // Records the box start as the payload start minus headerBytes, and the
                    // payload length as atomSize minus headerBytes. For example, a 1,000-byte box
                    // with a 16-byte header at position 500 gives a payload at 516 with length
                    // 984.
                    MotionPhotoMetadata metadata = new MotionPhotoMetadata(
                            0L,
                            l - (long) this.headerBytes,
                            -9223372036854775807L,
                            l,
                            this.atomSize - (long) this.headerBytes
                    );
                    Controller output = this.extractorOutput;
                    // A separate track carries only the HEIC container format and this metadata.
                    TrackSampleOutput track = output.createTrack(1024, 4);
                    TrackFormat2 builder = new TrackFormat2();
                    builder.containerMimeType = MimeTypes.normalize("image/heic");
                    builder.metadata = new MetadataEntries(new MetadataEntry[]{metadata});
                    track.configure(new TrackFormat(builder));
                    this.state = 2;
                    continue;
                }
                this.state = 1;
                continue;
            }
            if (currentState == 1) {
                // Skips the rest of the box after its header, then returns to reading the next
                // header.
                input.skipFully((int) (this.atomSize - (long) this.headerBytes));
                this.headerBytes = 0;
                this.state = 0;
                continue;
            }
            if (currentState == 2) {
                if (this.heicReader == null) {
                    this.heicReader = new StillImageExtractor(-1, -1, "video/mp4");
                }
                // The input is wrapped so the inner extractor sees positions relative to the
                // payload start.
                StartOffsetAdapter positioned = this.sampleReader = new StartOffsetAdapter(input, this.lastPosition);
                // If the inner extractor does not recognize the payload, the tracks end and the
                // state becomes 4, as at end of input.
                if (this.heicReader.sniff(positioned)) {
                    this.heicReader.init(new StartOffsetAdapter(3, this.lastPosition, Objects.requireNonNull(this.extractorOutput)));
                    this.state = 3;
                    continue;
                }
                Controller output = this.extractorOutput;
                output.finishTracks();
                this.extractorOutput.setListener(new UnseekableMap(-9223372036854775807L));
                this.state = 4;
                continue;
            }
            if (currentState == 3) {
                // The adapter is rebuilt whenever the caller passes a different input object, so
                // it always wraps the current one.
                if (this.sampleReader == null || input != this.lastInput) {
                    this.lastInput = input;
                    this.sampleReader = new StartOffsetAdapter(input, this.lastPosition);
                }
                Extractor reader = this.heicReader;
                int readResult = reader.read(this.sampleReader, positionHolder);
                // A result of 1 is a seek request. The inner extractor gives a position relative
                // to the payload, so lastPosition is added to make it absolute.
                if (readResult == 1) {
                    positionHolder.position += this.lastPosition;
                }
                return readResult;
            }
            if (currentState == 4) {
                return -1;
            }
            // Any state outside 0 to 4 is rejected.
            throw new IllegalStateException();
        }
    }
    @Override
    public final void init(Controller param) {
        extractorOutput = param;
    }
}
