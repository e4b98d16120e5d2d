package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** A view-model factory. */
public interface ViewProvider extends ViewModelProvider.Factory {
}
