/*
 * Wraps a composable text field. It keeps an EditValue in remembered mutable state, rebuilds it
 * from the title on each composition while keeping the stored selection and composition range, and
 * passes it to TextFieldCore.render with keyboard options and line limits derived from the
 * arguments. Remembered slots are read in a fixed order (default trailing content, edit state,
 * sync action, title holder, change callback), so that order must stay the same across
 * recompositions. The change flags for each parameter are packed into two ints and passed on in
 * reshuffled form. If a restart scope exists, the arguments are saved into a
 * RenderComponentRestart attached to it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import java.lang.invoke.VarHandle;

public abstract class ComposeHelpers2 {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        BoundsUtils.of(40.0F, 40.0F);
    }

    /**
     * Renders a text field bound to {@code title}, remembering the selection and composition
     * of the edited value between recompositions.
     */
    public static final void renderComponent(String title, StateLambda icon, Modifier modifier, boolean enabled,
            TextStyle headerTextStyle0, KeyboardConfig cardColorType0, KeyboardActionSet borderStroke0,
            boolean clickable0, int spaceMin0, int spaceMax0, VisualTransformation headerTextStyle1,
            StateLambda trailingContent0, ShapeValue androidShape, Brush shadowElevation,
            ComposableContent bodyContent0, Composer composer, int changedFlags) {
        composer.startRestartGroup(2026950908);
        // Each argument takes a 3-bit slot and sets its higher bit when composer.changed reports a
        // change, or its lower bit when it does not; for example, title sets 4 or 2 in mask 0xe,
        // and icon sets 32 or 16 in mask 0x70.
        int partialFlags = changedFlags | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(icon) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024);
        // The constant false still takes its own slot, contributing 16384 or 8192, so later
        // arguments keep their positions.
        int flags = partialFlags | (composer.changed(false) ? 16384 : 8192)
                | (composer.changed(headerTextStyle0) ? 131072 : 65536)
                | (composer.changed(cardColorType0) ? 1048576 : 524288)
                | (composer.changed(borderStroke0) ? 8388608 : 4194304)
                | (composer.changed(clickable0) ? 67108864 : 33554432)
                | (composer.changed(spaceMin0) ? 536870912 : 268435456);
        // In this second word, the trailingContent0 slot (0x180) and the bodyContent0 slot
        // (0x30000) are set to fixed values rather than tested.
        int extraFlags = 0x30000 | (composer.changed(spaceMax0) ? 4 : 2) | (composer.changed(headerTextStyle1) ? 32 : 16)
                | 0x180 | (composer.changed(androidShape) ? 2048 : 1024)
                | (composer.changed(shadowElevation) ? 16384 : 8192);
        StateLambda trailingContent;
        // A skip is possible only if bit 0 is clear and bit 1 of every 3-bit slot is set in both
        // words, because 306783378 is 0x12492492 and 74898 is 0x12492, the masks without bit 0.
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378 || (extraFlags & 0x12493) != 74898)) {
            composer.startDefaults();
            Object empty = EmptySentinel.empty;
            // With bit 0 set and defaults still valid, the defaults group is skipped and the
            // passed trailingContent0 is kept; otherwise the remembered IndexedCallback(29)
            // replaces whatever was passed.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                trailingContent = trailingContent0;
            } else {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new IndexedCallback(29);
                    composer.updateRememberedValue(remembered);
                }
                trailingContent = (StateLambda) remembered;
            }
            composer.endDefaults();
            Object state = composer.rememberedValue();
            if (state == empty) {
                // The state is created only on the first composition, so later titles reach it
                // through the sync action below, not here.
                state = ComposeHelpers.mutableStateOf(new EditValue(title, 0L, 6));
                composer.updateRememberedValue(state);
            }
            State valueState = (MutableState) state;
            EditValue value = (EditValue) valueState.getValue();
            long selection = value.selection;
            RangeValue composition = value.composition;
            RichText text = new RichText(title);
            // The text always comes from the current title, while selection and composition come
            // from the remembered state, so a new title keeps the previous selection range.
            EditValue current = new EditValue(text, selection, composition);
            boolean currentChanged = composer.changed(current);
            Object syncAction = composer.rememberedValue();
            // The sync action is rebuilt whenever the combined value changes, then handed to
            // Strings.sideEffect with the new value and state.
            if (currentChanged || syncAction == empty) {
                IndexedAction action = new IndexedAction(8);
                syncAction = action;
                action.value = current;
                action.state = valueState;
                // The fence orders the field writes before the object is published to the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(syncAction);
            }
            Strings.sideEffect((Action) syncAction, composer);
            // Bits 0xe equal to 4 mean the title slot reported a change, which recreates the
            // holder with the new title.
            int titleChanged = (flags & 0xe) == 4 ? 1 : 0;
            Object titleHolder = composer.rememberedValue();
            if (titleChanged != 0 || titleHolder == empty) {
                titleHolder = ComposeHelpers.mutableStateOf(title);
                composer.updateRememberedValue(titleHolder);
            }
            MutableState lastTitle = (MutableState) titleHolder;
            Object defaultOptions = InputOptions.DEFAULT;
            int type = cardColorType0.type;
            TypeCode typeCode = new TypeCode();
            typeCode.value = type;
            VarHandle.storeStoreFence();
            if (type == 0) {
                typeCode = null;
            }
            // A type of 0 falls back to 1; any other type is used as given, so type 3 gives
            // resolvedType 3.
            int resolvedType = typeCode != null ? typeCode.value : 1;
            ActionCode actionCode = ActionCode.of(-1);
            if (actionCode.value == -1) {
                actionCode = null;
            }
            // When the ActionCode carries -1 it is dropped, and the action falls back to 1.
            int resolvedAction = actionCode != null ? actionCode.value : 1;
            OptionExtras extras = OptionExtras.DEFAULT;
            InputOptions options = new InputOptions(clickable0, 0, true, resolvedType, resolvedAction, extras);
            // When clickable0 is true, both line limits become 1 and spaceForScrolling is false;
            // otherwise spaceMax0 becomes minLines and spaceMin0 becomes maxLines.
            boolean spaceForScrolling = !clickable0;
            int minLines = clickable0 ? 1 : spaceMax0;
            int maxLines = clickable0 ? 1 : spaceMin0;
            // The bitwise | ensures composer.changed(lastTitle) still runs when the icon slot
            // (0x70 equal to 32) already reports a change.
            boolean callbackChanged = composer.changed(lastTitle) | (flags & 0x70) == 32;
            Object onChangeHolder = composer.rememberedValue();
            if (callbackChanged || onChangeHolder == empty) {
                IndexedStateLambda lambda = new IndexedStateLambda(2);
                onChangeHolder = lambda;
                lambda.callback = icon;
                lambda.state = valueState;
                lambda.textState = lastTitle;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onChangeHolder);
            }
            StateLambda onChange = (StateLambda) onChangeHolder;
            // Shifting by 9 moves extraFlags slots onto render's layout; for example,
            // headerTextStyle1 bits 0x70 become 0xe000, and androidShape bits 0x400 become
            // 0x80000.
            int shifted = extraFlags << 9;
            TextFieldCore.render(current, onChange, modifier, headerTextStyle0, headerTextStyle1, trailingContent,
                    androidShape, shadowElevation, spaceForScrolling, maxLines, minLines, options, borderStroke0,
                    enabled, bodyContent0, composer,
                    flags & 0x380 | flags >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted
                            | shifted & 0x1c00000,
                    flags >> 15 & 0x380 | flags & 0x1c00 | flags & 0xe000 | 0x30000);
        } else {
            // The skipped path keeps the passed trailingContent0, so the restart object stores the
            // caller's value.
            composer.skipToGroupEnd();
            trailingContent = trailingContent0;
        }
        RestartScope scope = composer.endRestartGroup();
        // The restart object stores every argument except composer and changedFlags, using the
        // resolved trailingContent.
        if (scope != null) {
            RenderComponentRestart restart = new RenderComponentRestart();
            restart.title = title;
            restart.icon = icon;
            restart.modifier = modifier;
            restart.enabled = enabled;
            restart.headerTextStyle = headerTextStyle0;
            restart.cardColorType = cardColorType0;
            restart.borderStroke = borderStroke0;
            restart.clickable = clickable0;
            restart.spaceMin = spaceMin0;
            restart.spaceMax = spaceMax0;
            restart.extraHeaderStyle = headerTextStyle1;
            restart.trailingContent = trailingContent;
            restart.androidShape = androidShape;
            restart.shadowElevation = shadowElevation;
            restart.bodyContent = bodyContent0;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }
}
