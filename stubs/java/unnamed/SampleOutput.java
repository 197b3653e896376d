// A decoded sample's output that carries metadata entries.
package unnamed;

public interface SampleOutput {
    MetadataEntries getInfo();
}
