package unnamed;

public class BufferHolder {

    public final PlayerController2 buffer = new PlayerController2();

    /**
     * Resets only when size() reports empty: it nulls the first count slots, zeroes count and
     * clears ready. Otherwise it reaches Checks.fail().
     */
    public final void clear() {
        PlayerController2 playerController2 = this.buffer;
        if (playerController2.size() <= 0) {
            int count = playerController2.count;
            Object[] items = playerController2.items;
            for (int i = 0; i < count; i++) {
                items[i] = null;
            }
            playerController2.count = 0;
            playerController2.ready = false;
            return;
        }
        playerController2.get(0).getClass();
        Checks.fail();
    }
}
