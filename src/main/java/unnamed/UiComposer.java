package unnamed;

/** The composer adapter under the name the main-screen and setup files use. */
public class UiComposer extends Composer {
    /**
     * Package-private: only this package wraps a real composer.
     */
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
