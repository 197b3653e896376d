// Stands for AndroidX ComponentActivity.NonConfigurationInstances: what the activity hands to its next instance on a configuration change.
package unnamed;

public final class NonConfigHolder {
    public ModelStore modelStore;
    public FragmentNonConfig fragmentState;
}
