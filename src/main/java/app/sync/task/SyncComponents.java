package app.sync.task;

/**
 * Contains object instances of different components used in a sync cycle
 */
public final class SyncComponents {
    /**
     * Both components are created fresh for each SyncComponents instance.
     */
    public final SyncStateHolder stateHolder = new SyncStateHolder();
    public final PayloadParser parser = new PayloadParser();
}
