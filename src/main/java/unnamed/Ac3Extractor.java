/*
 * Detects and reads a raw AC-3 or E-AC-3 stream. sniff skips any leading ID3 tags, then looks for
 * four sync words in a row, each spaced by the frame size decoded from the previous header, and
 * tries start offsets up to 8192 bytes past the tags. init creates the payload reader's track and
 * marks the stream unseekable. read then feeds fixed-size chunks to that reader. seek clears the
 * started flag, so the next read resets the reader's timestamp to zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements Extractor {

	/**
	 * Cleared by seek; the first read after construction or a seek sets the reader's timeUs to 0
	 * and then sets this flag.
	 */
	public boolean started;
	public final Ac3PayloadReader reader = new Ac3PayloadReader("audio/ac3");
	public final ParsableByteArray sampleData = new ParsableByteArray(2786);

	@Override
    public final void release() {
	}

	@Override
    public final boolean sniff(ExtractorInput input) throws IOException {
		ParsableByteArray scratch = new ParsableByteArray(10);
		int startPosition = 0;
		while (true) {
			byte[] header = scratch.data;
			ExtractorInput peekInput = input;
			peekInput.peekFully(header, 0, 10, false);
			scratch.setPosition(0);
			// 4801587 is the "ID3" tag marker
			if (scratch.readUnsignedInt24() != 4801587) {
				peekInput.resetPeekPosition();
				// Rewinds the peek to just past the skipped tags before scanning for frames.
				peekInput.advancePeekPosition(startPosition, false);
				int validFrames = 0;
				int position = startPosition;
				while (true) {
					peekInput.peekFully(scratch.data, 0, 6, false);
					scratch.setPosition(0);
					// 2935 is the AC-3 sync word
					if (scratch.readUnsignedShort() != 2935) {
						peekInput.resetPeekPosition();
						// On a mismatch the scan restarts one byte later with the frame count
						// zeroed; after 8192 failed offsets past the tags it falls through to
						// return false.
						position++;
						if (position - startPosition < 8192) {
							peekInput.advancePeekPosition(position, false);
							validFrames = 0;
							continue;
						}
					} else {
						// Four headers found back to back, each where the previous frame size
						// pointed, confirm the format.
						if (++validFrames >= 4) {
							return true;
						}
						byte[] frame = scratch.data;
						int frameSize;
						if (frame.length < 6) {
							frameSize = -1;
						} else if ((frame[5] & 248) >> 3 > 10) {
							// E-AC-3 frames carry their size directly in the header
							frameSize = (((frame[2] & 7) << 8 | frame[3] & 255) + 1) * 2;
						} else {
							byte sizeCode = frame[4];
							frameSize = Ac3PayloadReader.frameSize((sizeCode & 192) >> 6, sizeCode & 63);
						}
						if (frameSize != -1) {
							// The six header bytes are already peeked, so only the rest of the
							// frame is skipped; a 1536-byte frame advances the peek by 1530 to the
							// next sync word.
							frameSize -= 6;
							peekInput.advancePeekPosition(frameSize, false);
							continue;
						}
					}
					// Reached when the offset limit runs out or a frame size can't be decoded
					// (-1).
					return false;
				}
			}
			scratch.skipBytes(3);
			// The ID3 header is three marker bytes, two version and flag bytes, then a synchsafe
			// size that excludes the 10-byte header, hence the +10 below.
			int tagLength = scratch.readSynchSafeInt();
			startPosition += tagLength + 10;
			// The peek already sits 10 bytes in, so advancing by tagLength lands just after the
			// tag.
			peekInput.advancePeekPosition(tagLength, false);
		}
	}

	@Override
    public final void seek(long position, long timeUs) {
		this.started = false;
		this.reader.reset();
	}

	@Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
		ParsableByteArray sampleData = this.sampleData;
		// Reads up to 2786 bytes; -1 marks the end of input and is passed straight back.
		int read = input.read(sampleData.data, 0, 2786);
		if (read == -1) {
			return -1;
		}
		sampleData.setPosition(0);
		// The limit keeps the reader from consuming stale bytes beyond this read.
		sampleData.setLimit(read);
		boolean started = this.started;
		Ac3PayloadReader ac3Reader = this.reader;
		if (!started) {
			ac3Reader.timeUs = 0L;
			this.started = true;
		}
		ac3Reader.consume(sampleData);
		return 0;
	}

	@Override
    public final void init(Controller controller) {
		TimeRange2 trackIdGenerator = new TimeRange2(0, 1);
		this.reader.createTracks(controller, trackIdGenerator);
		controller.finishTracks();
		controller.setListener(new UnseekableMap(-9223372036854775807L));
	}
}
