package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Edge to edge from API 35, where the status bar contrast is no longer the app's to set. */
public final class ThemeApplierApi35 extends ThemeApplier {
    @Override
    public void apply(ThemeSet statusBarStyle, ThemeSet navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setNavigationBarContrastEnforced(true);
        setIconColors(window, view, statusBarIsDark, navigationBarIsDark);
    }
}
