package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource under its obfuscated name: w. */
public final class dj1 {
    public static String w(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
