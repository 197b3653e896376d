package unnamed;

/**
 * Owner of the view-model store that outlives a configuration change.
 */
public interface HostActivity {
    ModelStore getHostViewModel();
}
