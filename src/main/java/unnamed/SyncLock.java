package unnamed;

/** A plain lock object (R8-merged; case 17). */
public final class SyncLock {
    /**
     * Instances compare by identity; kind plays no part in equality.
     */
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
