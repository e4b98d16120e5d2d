package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** {@link Specs} under its obfuscated name: {@code a} is columnMeasurePolicy. */
public final class qn extends Specs {
    private qn() {
    }

    public static sn a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, ac0 composer, int changed) {
        return rememberSpec(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
