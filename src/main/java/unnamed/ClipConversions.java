/*
 * Turns a RichText into a Compose clipboard entry for the text it wraps.
 */
package unnamed;

import androidx.compose.foundation.internal.ClipboardUtils_androidKt;
import androidx.compose.ui.platform.ClipEntry;

public final class ClipConversions {
    private ClipConversions() {
    }

    public static ClipEntry toClipEntry(RichText text) {
        // Only the AnnotatedString inside is used.
        return ClipboardUtils_androidKt.toClipEntry(text.annotated);
    }
}
