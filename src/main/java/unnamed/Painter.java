package unnamed;

/** The creation extras of a view-model lookup. */
public abstract class Painter extends androidx.lifecycle.viewmodel.CreationExtras {
}
