package unnamed;

/**
 * The wall clock in epoch milliseconds, as the first-seen stores read it.
 */
public final class CurrentTimeSource implements ActionCallback {
    public static final CurrentTimeSource INSTANCE = new CurrentTimeSource();

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
