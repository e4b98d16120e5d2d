package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;

// The Java files' statics of this name that are not the app's own composables.
public final class CommonComposables {
    private CommonComposables() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
