/*
 * Implements OutputSink with an empty body, keeping every interface default.
 */
package unnamed;

public final class NoOpSink implements OutputSink {
}
