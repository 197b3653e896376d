// Stands for the owner a SettingsObserver reports to: refresh() reads the observed setting again.
package unnamed;

public interface SettingsManager {
    void refresh();
}
