/*
 * Wraps another Appendable and indents its output by two spaces, tracking across calls whether the
 * last character written was a newline.
 */
package unnamed;

import java.io.IOException;

// Prefixes every line written through it with two spaces.
public final class IndentingAppendable implements Appendable {
    private final Appendable delegate;
    /**
     * Starts true, so the very first output is indented too.
     */
    private boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            csq = "";
        }

        return this.append(csq, 0, csq.length());
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }

        // The prefix is written lazily, just before the next output, so a trailing newline never
        // leaves a dangling indent.
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }

        // Only the chunk's last character is checked: "ab\n" sets the flag, and "a\nb" clears it.
        this.atLineStart = csq.length() > 0 && csq.charAt(end - 1) == '\n';
        this.delegate.append(csq, start, end);
        return this;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }

        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }
}
