package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge to edge below API 35: content under transparent bars, the system keeps the navigation
 * bar's contrast, icons dark on light and light on dark.
 */
public class ThemeApplier implements RootLayout {
    @Override
    public void apply(ThemeSet statusBarStyle, ThemeSet navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // false lets content draw behind the bars, so views must apply the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContrast(window);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // A light appearance means dark icons, hence the negation: a dark bar gets light icons.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    void setContrast(Window window) {
        // No scrim on the status bar. On the navigation bar the system adds one for contrast.
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }

    /** Content may extend into the display cutout on every edge. */
    @Override
    public void applyTo(Window window) {
        // ALWAYS lets content use the cutout area on short and long edges alike.
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
