// Stand-in for the container extractors the stand-in player does not rebuild (it plays HLS itself): one that recognizes no input.
package unnamed;

import java.io.IOException;

public class DefaultExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return false;
    }

    @Override
    public void init(Controller output) {
        output.finishTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
