package unnamed;

import java.util.Objects;

/**
 * Walks top-level boxes until it finds the box type tested below, then passes that box's payload
 * to f50.
 */
public final class HeicExtractor implements wk {
    public final u70 atomHeader = new u70(16);
    public yk extractorOutput;
    public int headerBytes;
    public xk lastInput;
    public long lastPosition;
    public f50 heicReader;
    public k9 sampleReader;
    /**
     * State: 0 reads a box header, 1 skips a box, 2 sets up the reader, 3 reads samples, 4 is
     * finished.
     */
    public int state;
    public int atomType;
    public long atomSize;
    public HeicExtractor() {
        // Stays -1 until the target box is found; afterwards it holds that box's payload start.
        this.lastPosition = -1L;
        this.state = 0;
    }
    @Override
    public final void a() {
        if (this.heicReader != null) {
            this.heicReader = null;
        }
    }
    @Override
    public final boolean b(xk extractorInput) {
        return xs.O((ce) extractorInput, true);
    }
    @Override
    public final void c(long position, long timeUs) {
        // A seek to 0 restarts box scanning and drops the reader. Other seeks are forwarded only
        // once state 3 is reached.
        if (position == 0L) {
            this.state = 0;
            this.headerBytes = 0;
            this.lastPosition = -1L;
            if (this.heicReader != null) {
                this.heicReader = null;
            }
            return;
        }
        if (this.state == 3) {
            f50 reader = this.heicReader;
            reader.c(position, timeUs);
        }
    }
    @Override
    public final int e(xk input, hm positionHolder) throws w70 {
        while (true) {
            int currentState = this.state;
            if (currentState == 0) {
                if (this.headerBytes == 0) {
                    // End of input before a header ends the output and moves to state 4.
                    if (!input.b(this.atomHeader.a, 0, 8, true)) {
                        yk output = this.extractorOutput;
                        output.c();
                        this.extractorOutput.n(new j5(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    this.atomHeader.M(0);
                    // A 32-bit size is followed by a 32-bit type. Size 1 means a 64-bit size
                    // follows in the next 8 bytes.
                    this.atomSize = this.atomHeader.B();
                    this.atomType = this.atomHeader.m();
                }
                if (this.atomSize == 1L) {
                    input.readFully(this.atomHeader.a, 8, 8);
                    this.headerBytes += 8;
                    this.atomSize = this.atomHeader.F();
                }
                // "mpvd" box
                if (this.atomType == 1836086884) {
                    long l = input.getPosition();
                    this.lastPosition = l;
                    // The payload starts at l and the box at l - headerBytes. Payload length is
                    // atomSize - headerBytes, e.g. 100 - 8 = 92.
                    p40 metadata = new p40(
                            0L,
                            l - (long) this.headerBytes,
                            -9223372036854775807L,
                            l,
                            this.atomSize - (long) this.headerBytes
                    );
                    yk output = this.extractorOutput;
                    sm0 track = output.j(1024, 4);
                    ym builder = new ym();
                    builder.m = e40.l("image/heic");
                    builder.k = new b40(new a40[]{metadata});
                    zb0.l(builder, track);
                    this.state = 2;
                    continue;
                }
                this.state = 1;
                continue;
            }
            if (currentState == 1) {
                // atomSize counts the header bytes already read, so only the remainder is skipped.
                input.i((int) (this.atomSize - (long) this.headerBytes));
                this.headerBytes = 0;
                this.state = 0;
                continue;
            }
            if (currentState == 2) {
                if (this.heicReader == null) {
                    this.heicReader = new f50(nk0.c, 8);
                }
                k9 positioned = this.sampleReader = new k9(input, this.lastPosition);
                if (this.heicReader.b(positioned)) {
                    this.heicReader.f(new k9(3, this.lastPosition, Objects.requireNonNull(this.extractorOutput)));
                    this.state = 3;
                    continue;
                }
                // If the reader rejects the payload, output ends and the state becomes 4.
                yk output = this.extractorOutput;
                output.c();
                this.extractorOutput.n(new j5(-9223372036854775807L));
                this.state = 4;
                continue;
            }
            if (currentState == 3) {
                // Rewraps whenever the caller passes a different input object.
                if (this.sampleReader == null || input != this.lastInput) {
                    this.lastInput = input;
                    this.sampleReader = new k9(input, this.lastPosition);
                }
                f50 reader = this.heicReader;
                int readResult = reader.e(this.sampleReader, positionHolder);
                if (readResult == 1) {
                    positionHolder.a += this.lastPosition;
                }
                return readResult;
            }
            if (currentState == 4) {
                return -1;
            }
            // Not reachable for states 0 to 4.
            u30.a();
            return 0;
        }
    }
    @Override
    public final void f(yk param) {
        extractorOutput = param;
    }
}
