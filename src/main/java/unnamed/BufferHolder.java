package unnamed;

public class BufferHolder {

    public final PlayerController2 buffer = new PlayerController2();

    /**
     * Resets only when size() reports empty: it nulls the first size slots, zeroes size and
     * clears garbage. Otherwise it reaches Checks.fail().
     */
    public final void clear() {
        PlayerController2 playerController2 = this.buffer;
        if (playerController2.size() <= 0) {
            int count = playerController2.size;
            Object[] items = playerController2.values;
            for (int i = 0; i < count; i++) {
                items[i] = null;
            }
            playerController2.size = 0;
            playerController2.garbage = false;
            return;
        }
        playerController2.get(0).getClass();
        Checks.fail();
    }
}
