/*
 * A three-argument composable lambda that ignores its first argument, the column scope. The fields
 * are set before invoke and carry the card's text, colors and click action into
 * ComposeHelpersParts.labeledContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The labeled card's content (variant 1): title and subtitle; a click plays a haptic and runs onClick. */
public final class LabeledContent implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public String title;
    public String subtitle;
    public ColorScheme colorScheme;
    public Action onClick;

    public LabeledContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed 16 lets the composer skip, while 0 or 17 asks it to run.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ComposeHelpersParts.labeledContent(title, subtitle, colorScheme, onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
