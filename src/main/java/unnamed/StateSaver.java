package unnamed;

import androidx.compose.runtime.saveable.Saver;

/** androidx.compose.runtime.saveable.Saver. */
public interface StateSaver extends Saver<Object, Object> {
}
