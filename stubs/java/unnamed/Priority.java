// Stands for the image loader's load priority.
package unnamed;

public final class Priority {
    public static final Priority NORMAL = new Priority(2);
    public final int level;

    public Priority(int level) {
        this.level = level;
    }

    @Override
    public final String toString() {
        return "Priority(" + level + ")";
    }
}
