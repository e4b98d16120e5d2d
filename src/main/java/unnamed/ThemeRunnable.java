/*
 * Applies two theme styles to the activity's window and view. Each style's resolver is run on the
 * view's resources to get a boolean, and the applier receives both styles with those booleans. All
 * five fields must be set before run.
 */
package unnamed;

import android.view.View;

import dev.elvador.hecate.ui.MainActivity;

public final class ThemeRunnable implements Runnable {

    public MainActivity activity;

    public ThemeApplier applier;

    public View view;

    public ThemeSet firstStyle;

    public ThemeSet secondStyle;

    @Override
    public final void run() {
        this.applier.apply(this.firstStyle, this.secondStyle, this.activity.getWindow(), this.view, ((Boolean) this.firstStyle.resolver.invoke(this.view.getResources())).booleanValue(), ((Boolean) this.secondStyle.resolver.invoke(this.view.getResources())).booleanValue());
    }
}
