package unnamed;

public interface MetadataSink {
    void onFormat(Format format);

    void onOutput(SampleOutput sampleOutput);
}
