/*
 * Callbacks that receive a TrackFormat and a SampleOutput.
 */
package unnamed;

public interface MetadataSink {
    void onFormat(TrackFormat format);

    void onOutput(SampleOutput sampleOutput);
}
