package unnamed;

public final class ProcessorArray {
  public final Processor[] processors;

  public ProcessorArray(Processor... processors) {
    // The array is stored without copying; calling with no arguments gives an empty array.
    this.processors = processors;
  }
}
