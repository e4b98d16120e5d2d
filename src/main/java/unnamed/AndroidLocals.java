/*
 * Exposes the Compose locals for resources and context as static fields, so Java can read them
 * without the generated file class.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** LocalResources and LocalContext. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<Resources> resources = AndroidCompositionLocals_androidKt.getLocalResources();
    public static final ProvidableCompositionLocal<Context> context = AndroidCompositionLocals_androidKt.getLocalContext();

    /**
     * Only static members; no instances.
     */
    private AndroidLocals() {
    }
}
