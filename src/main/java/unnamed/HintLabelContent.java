/*
 * Composable content that lays out a column node padded by 20, fills it with a header row and,
 * when showHint is set and hint is non-null, a spacer and a full-width button whose click handler
 * is remembered across recompositions. The fields are copied into locals on each call. The
 * composer's change flags decide whether the body runs or the group is skipped. Replace groups
 * with distinct keys wrap each branch, so the slot structure stays stable whether or not the hint
 * or its description is present.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HintLabelContent implements ContentLambda {
    /**
     * The fields are set by the creator and read again on every invocation.
     */
    public boolean enabled;
    public int startPadding;
    public int endPadding;
    public boolean showHint;
    public Hint hint;
    public Context context;

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        boolean enabled = this.enabled;
        int startPadding = this.startPadding;
        int endPadding = this.endPadding;
        boolean showHint = this.showHint;
        Hint hint = this.hint;
        Context context = this.context;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute receives bit 0 of changed and a flag that is false only when bits 0x11
        // equal exactly 16: for example changed 16 gives false and 17 gives true. When the body
        // does not run, the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = Modifier.Companion;
            Modifier padded = PaddingModifiers.padding(modifier, 20.0F);
            LayoutSpec measurePolicy = Specs.rememberSpec(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Remember.materializeModifier(composer, padded);
            // A new node is created while inserting and reused otherwise; measure policy, local
            // map, key hash and modifier are then applied in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(LayoutKeys.measurePolicySetter, composer, measurePolicy);
            Updater.set(LayoutKeys.localMapSetter, composer, localMap);
            Integer hash = compositeKeyHash;
            Updater.set(LayoutKeys.compositeKeySetter, composer, hash);
            Updater.updateKeyHash(composer);
            Updater.set(LayoutKeys.modifierSetter, composer, materialized);
            HeaderSection.render(startPadding, endPadding, 0, composer, enabled);
            if (showHint && hint != null) {
                Integer descriptionRes = hint.descriptionRes;
                // Each branch opens a group with its own constant key, and the empty groups in the
                // else branches keep both shapes balanced.
                composer.startReplaceGroup(-1558724759);
                Updater.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                String label = StringResources_androidKt.stringResource(hint.labelRes, composer, 0);
                String description;
                if (descriptionRes != null) {
                    composer.startReplaceGroup(919555083);
                    description = StringResources_androidKt.stringResource(descriptionRes, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1558514177);
                    composer.endGroup(false);
                    description = null;
                }
                // The non-short-circuit | makes every changed call run on each composition, so
                // each one keeps its slot; || would skip later calls after the first change.
                boolean inputsChanged = composer.changed(hint) | composer.changedInstance(context) | composer.changed(label) | composer.changed(description);
                Object onClick = composer.rememberedValue();
                // The handler is rebuilt when any captured input changed or nothing is remembered
                // yet, and it is published with a fence before it is stored.
                if (inputsChanged || onClick == EmptySentinel.empty) {
                    HintClickHandler handler = new HintClickHandler(0);
                    onClick = handler;
                    handler.hint = hint;
                    handler.context = context;
                    handler.label = label;
                    handler.description = description;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onClick);
                }
                Function0 onClickAction = (Function0) onClick;
                Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                boolean buttonEnabled = hint.enabled;
                HintButtonContent content = new HintButtonContent(0);
                content.hint = hint;
                VarHandle.storeStoreFence();
                // The button's enabled state comes from hint.enabled, and its content is a lambda
                // remembered under a fixed key.
                ButtonKt.Button(onClickAction, buttonModifier, buttonEnabled, null, null, null, null, null, null, (Function3) Composables.composableLambda(-1336750189, content, composer), composer, 805306416, 504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1558053020);
                composer.endGroup(false);
            }
            // Closes the node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
