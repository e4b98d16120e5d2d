package unnamed;

/** {@link Updater} under the main screen's name. */
public final class NodeUpdater extends Updater {
    /**
     * No instances can be made; only the statics inherited from Updater are reachable here.
     */
    private NodeUpdater() {
    }
}
