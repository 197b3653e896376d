// Stands for the shrinker-merged library lambda class, chosen by kind, whose kind 1 Defaults hands out as its shared instance.
package unnamed;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
