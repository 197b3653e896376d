package unnamed;

/**
 * Holds two ordinal-to-case tables, one for LifecycleEvent and one for LifecycleStage. A slot left at 0
 * matches no numbered case.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent = new int[LifecycleEvent.values().length];
    public static final int[] $SwitchMap$unnamed$LifecycleStage;

    static {
        // A LifecycleEvent constant that is missing at runtime leaves its slot 0 rather than stopping class
        // initialization.
        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleEvent[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        // The stage ordinals are written as plain indices.
        $SwitchMap$unnamed$LifecycleStage = new int[LifecycleState.values().length];

        try {
            // The cases follow ordinals 2, 3, 4, 0, 1 in that order. Reordering LifecycleStage
            // changes which stage gets which case.
            $SwitchMap$unnamed$LifecycleStage[2] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleStage[3] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleStage[4] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleStage[0] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$LifecycleStage[1] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
