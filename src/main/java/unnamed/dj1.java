package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource under its obfuscated name. */
public final class dj1 {
    private dj1() {
    }

    public static String w(int id, androidx.compose.runtime.Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
