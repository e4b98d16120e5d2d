/*
 * Deferred call to one of three composable renderers, chosen by variant and fed from untyped
 * fields that the creator fills before invoke runs. The first argument is used as the Composer,
 * the second is ignored, and the stored changed flags go through
 * ComposeHelpers.updateChangedFlags. Every path returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public Object content;

    public int changed;

    public Object first;

    public Object second;

    public Object third;

    public final int variant;

    public ComposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 renders a settings action, 1 passes three stored values to the stored Composable, and
        // any other value renders a switch from a Boolean, a value and a label.
        switch (this.variant) {
            case 0:
                Action action = (Action) this.first;
                SettingsActions.render(action, (Modifier) this.second, (Colors) this.third, (Composable) this.content, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                Composable composable = (Composable) this.content;
                Object group = this.first;
                Object value = this.second;
                composable.invoke((Group) group, value, this.third, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed) | 1);
                break;
            default:
                ResultKt.renderSwitch((Boolean) this.first, this.second, (Label) this.third, (StateLambda) this.content, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
