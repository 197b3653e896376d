package unnamed;

public interface MediaEventSink {
    void onLoadingChanged(boolean isLoading);

    void onSeekCompleted(int group, long offset);

    void onTracksChanged(Controller min, TimeRange2 cueGroups);

    void onReset();

    /**
     * onFormatRead is the only callback declared to throw, with w70.
     */
    void onFormatRead(u70 rawRichness) throws w70;
}
