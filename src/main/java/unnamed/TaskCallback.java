package unnamed;

/** Receives the result of a startup step: a Success or a TaskFailure. */
public interface TaskCallback {
    void onResult(StreamEvent result);
}
