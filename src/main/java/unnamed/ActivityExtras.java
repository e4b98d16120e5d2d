/*
 * Builds the creation extras used when making view models for an owner, wrapped in
 * ViewModelExtras.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/** The default creation extras of a view-model store owner. */
public final class ActivityExtras {
    public static final ViewModelExtras extrasOf(ViewModelStoreOwner owner) {
        // Owners without a default factory get CreationExtras.Empty.
        return new ViewModelExtras(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }
}
