package unnamed;

import android.view.Window;

/** Edge to edge from API 35, where the status bar contrast is no longer the app's to set. */
public final class ThemeApplierApi35 extends ThemeApplier {
    @Override
    void setContrast(Window window) {
        // Leaves the status bar contrast setting untouched; only the navigation bar's is enforced.
        window.setNavigationBarContrastEnforced(true);
    }
}
