package unnamed;

/** The result of a startup step: Success or TaskFailure. */
public abstract class StreamEvent {
}
