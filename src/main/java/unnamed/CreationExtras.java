package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** What MainActivity's defaultCreationExtras() gives the view-model provider: the store's owner. */
public interface CreationExtras extends ViewModelStoreOwner {
}
