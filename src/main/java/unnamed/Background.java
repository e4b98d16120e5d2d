/*
 * Static forwards for Java callers to material3 card colors and the Compose-to-framework bitmap
 * conversion.
 */
package unnamed;

import androidx.compose.material3.CardColors;

/** Library helpers the decompiled files call through Background. */
public final class Background {
    private Background() {
    }

    /** CardDefaults.cardColors(containerColor, contentColor). */
    public static CardColors colors(long containerColor, long contentColor, androidx.compose.runtime.Composer composer,
            int changed) {
        // The caller's changed flags are dropped and 0 is passed in their place.
        return ComposeHelpersParts.cardColors(containerColor, contentColor, composer, 0);
    }

    public static android.graphics.Bitmap asAndroidBitmap(androidx.compose.ui.graphics.ImageBitmap bitmap) {
        return androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap);
    }
}
