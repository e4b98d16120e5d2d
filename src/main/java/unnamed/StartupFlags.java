/*
 * Holds two process-wide atomic flags in static fields, both starting false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final AtomicBoolean running = new AtomicBoolean(false);
}
