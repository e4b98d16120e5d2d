/*
 * Static bridges that Java callers use to reach a view model's coroutine scope, Kotlin's radix
 * check and the main screen's section composables in MainSections. Every method forwards its
 * arguments in the order it receives them and adds nothing. The one exception is controlsSection,
 * which appends a trailing 0 to its call.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** The main screen's section composables (MainSections) and small helpers the decompiled files call. */
public final class CommonComposables {
    private CommonComposables() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // The returned scope is tied to the view model and is cancelled when the view model is
        // cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** kotlin.text.checkRadix. */
    public static int checkRadix(int radix) {
        // Returns the radix unchanged when it lies in 2..36 and throws IllegalArgumentException
        // otherwise.
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /**
     * The composer and changed arguments are the Compose runtime's trailing parameters, passed
     * through exactly as received.
     */
    public static void headerSection(float spacing, StateLambda onShowAbout, androidx.compose.runtime.Composer composer,
            int changed) {
        MainSections.headerSection(spacing, onShowAbout, composer, changed);
    }

    public static void statusSection(boolean setupRequired, boolean sensorCovered,
            androidx.compose.runtime.Composer composer, int changed) {
        MainSections.statusSection(setupRequired, sensorCovered, composer, changed);
    }

    public static void settingsSection(UiState uiState, boolean loading, int nightHighlight, ThemeColors colors,
            Action onNightHighlight, ValueAction onChange, Action onNightWindowClick,
            androidx.compose.runtime.Composer composer, int changed) {
        MainSections.settingsSection(uiState, loading, nightHighlight, colors, onNightHighlight, onChange,
                onNightWindowClick, composer, changed);
    }

    /** The section takes twelve parameters: the last two get no change flags of their own. */
    public static void controlsSection(UiState uiState, float horizontalPadding, float verticalPadding, Shape shape,
            ThemeColors colors, ViewModelActions actions, Action onPickFirst, Action onPickSecond, Action onEditEnd,
            Action onEditStart, Action onFeedback, Action onSupport, androidx.compose.runtime.Composer composer,
            int changed) {
        // The final int argument of MainSections.controlsSection is always 0 from this bridge,
        // after composer and changed.
        MainSections.controlsSection(uiState, horizontalPadding, verticalPadding, shape, colors, actions, onPickFirst,
                onPickSecond, onEditEnd, onEditStart, onFeedback, onSupport, composer, changed, 0);
    }
}
