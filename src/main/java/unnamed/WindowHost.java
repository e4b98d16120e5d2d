package unnamed;

import android.view.View;

import dev.elvador.hecate.ui.MainActivity;

/** MainActivity's name for the bar setup: hands its styles, status bar first, to ThemeRunnable. */
public final class WindowHost implements Runnable {
    public ThemeApplier applier;
    public ThemeSpec statusBarStyle;
    public ThemeSpec navigationBarStyle;
    public MainActivity activity;
    public View view;

    @Override
    public final void run() {
        ThemeRunnable setup = new ThemeRunnable();
        setup.activity = this.activity;
        setup.applier = this.applier;
        setup.view = this.view;
        // The status bar style must go to firstStyle; swapping these swaps the bars. setup runs at
        // once, on this thread.
        setup.firstStyle = this.statusBarStyle;
        setup.secondStyle = this.navigationBarStyle;
        setup.run();
    }
}
