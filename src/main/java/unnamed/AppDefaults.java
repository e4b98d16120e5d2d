/*
 * Builds a single AppConfig in the static initializer, sets its layout key to LayoutKeys.DEFAULT,
 * and publishes it through the static defaults field.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class AppDefaults {

    public static final AppDefaults INSTANCE = new AppDefaults();

    public static final AppConfig defaults;

    public AppDefaults() {
    }

    static {
        LayoutKeys defaultKey = LayoutKeys.DEFAULT;
        AppConfig config = new AppConfig();
        config.layoutKey = defaultKey;
        Integer[] bitFlags = new Integer[]{1, 2, 4, 8, 16, 32, 64, 128};
        Box.of(bitFlags);
        // The fence keeps the write to config.layoutKey ordered before defaults is assigned.
        VarHandle.storeStoreFence();
        defaults = config;
    }
}
