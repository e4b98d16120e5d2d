package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/** A text field's interaction source. */
public interface ShapeValue extends MutableInteractionSource {
}
