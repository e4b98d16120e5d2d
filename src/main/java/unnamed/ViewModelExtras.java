/*
 * Copies each entry of a source CreationExtras into this one at construction; get looks the key up
 * in that map.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creation extras holding a copy of another's. */
public final class ViewModelExtras extends CreationExtras {
    public ViewModelExtras(CreationExtras source) {
        getExtras$lifecycle_viewmodel_release().putAll(source.getExtras$lifecycle_viewmodel_release());
    }

    @Override
    public final <T> T get(CreationExtras.Key<T> key) {
        return (T) getExtras$lifecycle_viewmodel_release().get(key);
    }
}
