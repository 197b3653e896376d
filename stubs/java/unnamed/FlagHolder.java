// Something that carries one on/off flag.
package unnamed;

public interface FlagHolder {
    void setEnabled(boolean enabled);
}
