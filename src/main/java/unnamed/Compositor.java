package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.KClass;

/**
 * R8-merged: (25, false) is the activity's menu host helper with its providers; (owner, factory,
 * extras) is a view-model provider over the owner's store.
 */
public final class Compositor {
    public CopyOnWriteArrayList listeners;
    private final ViewModelProvider provider;

    public Compositor(int kind, boolean flag) {
        this.provider = null;
    }

    /**
     * The first parameter is this package's CreationExtras and supplies the store. The third is
     * the androidx extras passed to the factory.
     */
    public Compositor(CreationExtras owner, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.provider = ViewModelProvider.create(owner.getViewModelStore(), factory, extras);
    }

    public Compositor(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.provider = ViewModelProvider.create(store, factory, extras);
    }

    /**
     * Returns the model already in the store for this class, or has the factory create one and
     * keeps it in the store.
     */
    public final <T extends ViewModel> T get(KClass<T> modelClass) {
        return this.provider.get(modelClass);
    }
}
