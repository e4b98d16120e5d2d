/*
 * Composes the time dialog's cancel button, labelled action_cancel and calling onDismiss, or skips
 * the group when the composer allows it.
 */
package unnamed;

import dev.elvador.hecate.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The time dialog's dismiss button (variant 2). */
public final class TimeDialogDismissButton implements Function2<Object, Object, Object> {
    public final int variant;
    public Action onDismiss;

    public TimeDialogDismissButton(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument is false only when the low two changed bits are 2; changed 6 gives 6
        // & 3 = 2.
        if (composer.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            ComposeHelpersParts.timeDialogButton(R.string.action_cancel, (kotlin.jvm.functions.Function0) onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
