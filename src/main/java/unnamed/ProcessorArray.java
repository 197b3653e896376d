/*
 * Holds the given audio processors as one public array.
 */
package unnamed;

public final class ProcessorArray {
  public final AudioProcessor[] processors;

  public ProcessorArray(AudioProcessor... processors) {
    this.processors = processors;
  }
}
