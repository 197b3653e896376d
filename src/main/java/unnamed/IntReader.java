/*
 * Data fetcher that also reads an int using the given options.
 */
package unnamed;

public interface IntReader extends DataFetcher {
  int readInt(Options options);
}
