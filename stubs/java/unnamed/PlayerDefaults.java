// Stand-in for media3's PlayerId: the name under which the load control keys its per-player byte targets.
package unnamed;

public final class PlayerDefaults {
    public static final PlayerDefaults DEFAULT = new PlayerDefaults("");
    public final String name;

    public PlayerDefaults(String name) {
        this.name = name;
    }
}
