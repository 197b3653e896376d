package unnamed;

/**
 * Owner of a lifecycle: observers follow the state its registry moves through.
 */
public interface ActivityOwner {
    LifecycleStateRegistry getEventHandler();
}
