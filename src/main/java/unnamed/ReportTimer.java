package unnamed;

/** ComponentActivity's fully-drawn report executor: its activity and deadline (uptime ms). */
public final class ReportTimer {
    public ComponentActivity activity;
    /**
     * Uptime ignores wall-clock changes and does not advance in deep sleep.
     */
    public long deadline;
}
