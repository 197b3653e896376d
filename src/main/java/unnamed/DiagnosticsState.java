package unnamed;

/**
 * State of the settings dialog: the section shown, and whether a diagnostic run is going on.
 */
public final class DiagnosticsState {
    public int selectedIndex;
    public boolean busy;
}
