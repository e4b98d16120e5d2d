package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dev.elvador.hecate.Application;

/** Builds the main screen's view model on the application and the settings repository. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public UserPreferencesRepository repository;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: every request gets a MainViewModel. Both fields must be set
        // before create.
        return (T) new MainViewModel(this.application, this.repository);
    }
}
