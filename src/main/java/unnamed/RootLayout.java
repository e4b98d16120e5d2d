package unnamed;

import android.view.View;
import android.view.Window;

/** Styles the system bars of a window edge to edge; the tag of the hidden sync view. */
public interface RootLayout {
    /**
     * Styles both bars in one call, each with its own style and dark flag.
     */
    void apply(ThemeSet statusBarStyle, ThemeSet navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    void applyTo(Window window);
}
