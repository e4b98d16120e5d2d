package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Dark-mode detection of an automatic bar style (R8-merged; case 25): the night bit of uiMode. */
public final class ColorResolver implements Function1<Object, Object> {
    public final int kind;

    public ColorResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resources) {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES gives true, so NIGHT_NO and
        // NIGHT_UNDEFINED both read as light.
        return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
