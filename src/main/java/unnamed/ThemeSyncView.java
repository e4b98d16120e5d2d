package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** A hidden view that sets the bars up again on each configuration change. */
public final class ThemeSyncView extends View {
    private final Runnable setup;

    public ThemeSyncView(Runnable setup, Context context) {
        super(context);
        this.setup = setup;
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // super runs first, then setup reapplies the bar styles for the new configuration.
        super.onConfigurationChanged(newConfig);
        this.setup.run();
    }
}
