// Stand-in for Kotlin's Function3 the playback recovery hands a retry to: position (Long ms), reason (String), attempt (Integer).
package unnamed;

public interface RetryCallback {
    void onRetry(Object position, Object reason, Object attempt);
}
