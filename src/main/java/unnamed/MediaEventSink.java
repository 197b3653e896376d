package unnamed;

public interface MediaEventSink {
    void onLoadingChanged(boolean isLoading);

    void onSeekCompleted(int group, long offset);

    void onTracksChanged(Controller min, TimeRange2 cueGroups);

    void onReset();

    /**
     * onFormatRead is the only callback declared to throw, with ParserException.
     */
    void onFormatRead(ParsableByteArray rawRichness) throws ParserException;
}
