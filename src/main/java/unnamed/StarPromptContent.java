/*
 * Composes a scrollable screen column containing, in order, the header, status, settings and
 * controls sections, an optional confirm dialog and a trailing spacer, all fed from captured state
 * and callbacks. invoke receives padding, composer and change flags and emits one reusable layout
 * node. Inside that node it remembers small callback objects so each is built once and reused on
 * later compositions. The dialog branch appears only when uiState.showStarPrompt is set and the
 * screen is neither dismissed nor loading.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import dev.elvador.hecate.R;

import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;

public final class StarPromptContent implements ContentLambda {
    public ScreenNavigator navigator;
    public ViewModelActions actions;
    public MutableState onDismiss;
    public float horizontalPadding;
    public float itemSpacing;
    public UiState uiState;
    public float verticalPadding;
    public Shape shape;
    public ThemeColors colors;
    public IntState stateFlow;
    public IntState headerState;
    public ScrollPosition scrollState;
    public MutableState onOpenUrl;
    public MutableState onRight;
    public MutableState onLeft;
    public IntState selectedTab;
    public MutableState onClose;
    public boolean isRefreshing;
    public boolean isDismissed;
    public boolean isLoading;
    public CoroutineScope coroutineScope;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ScrollPosition scrollState = this.scrollState;
        float itemSpacing = this.itemSpacing;
        boolean isDismissed = this.isDismissed;
        UiState uiState = this.uiState;
        boolean isLoading = this.isLoading;
        boolean isRefreshing = this.isRefreshing;
        IntState headerState = this.headerState;
        ThemeColors colors = this.colors;
        ViewModelActions actions = this.actions;
        float horizontalPadding = this.horizontalPadding;
        float verticalPadding = this.verticalPadding;
        Shape shape = this.shape;
        CoroutineScope coroutineScope = this.coroutineScope;
        MutableState onDismiss = this.onDismiss;
        MutableState onOpenUrl = this.onOpenUrl;
        MutableState onClose = this.onClose;
        IntState stateFlow = this.stateFlow;
        IntState selectedTab = this.selectedTab;
        MutableState onLeft = this.onLeft;
        MutableState onRight = this.onRight;
        ScreenNavigator navigator = this.navigator;
        InsetPadding padding = (InsetPadding) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        // changed holds packed change bits for the padding argument; when bits 2 and 4 are clear,
        // the composer is asked and 4 (changed) or 2 (same) is recorded.
        int changed = (Integer) changedArg;
        padding.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }

        // The body runs unless shouldExecute allows skipping; it receives the lowest flag bit and
        // whether the masked bits differ from 18, and the else branch skips to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The modifier chain fills the size, applies and then consumes the insets, adds
            // symmetric padding of 20 and 0, and finally makes the column scroll with scrollState.
            Modifier modifier = ScrollModifiers.scroll(PaddingModifiers.symmetricPadding(
                    SharedUtils.consumeInsets(PaddingModifiers.padding(SizeModifiers.fillSize, padding), padding),
                    20.0F, 0.0F, 2), scrollState);
            // The measure policy is remembered with a spacing of 29 and the horizontal start
            // alignment key.
            LayoutSpec measurePolicy = Specs.rememberSpec(Strings.spacedBy(29.0F), LayoutKeys.horizontalStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Remember.materialize(composer, modifier);
            ComposerScope.instance.getClass();
            // A reusable node is started and is created while the composer is inserting or reused
            // otherwise. The setters then write the measure policy, local map, key hash and
            // modifier into it, with update running before the modifier is set.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }

            NodeUpdater.set(LayoutKeys.measurePolicySetter, composer, measurePolicy);
            NodeUpdater.set(LayoutKeys.localMapSetter, composer, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(LayoutKeys.keyHashSetter, composer, boxedKeyHash);
            NodeUpdater.update(composer);
            NodeUpdater.set(LayoutKeys.modifierSetter, composer, materialized);
            // Each remembered callback follows one pattern: read the current slot, and if it still
            // holds Sentinels.empty, build the object, set its fields, fence and store it. Slots
            // are consumed in call order, so these blocks must keep the same order on every
            // composition.
            Object spacingLambda = composer.rememberedValue();
            Object empty = Sentinels.empty;
            if (spacingLambda == empty) {
                StateUpdateLambda lambda = new StateUpdateLambda(2);
                spacingLambda = lambda;
                lambda.state = onDismiss;
                // storeStoreFence keeps the field write ahead of the store that publishes the
                // object into the slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(spacingLambda);
            }

            CommonComposables.headerSection(itemSpacing, (StateLambda) spacingLambda, composer, 48);
            // Both status flags are true only while uiState.enabled also holds.
            CommonComposables.statusSection(isDismissed && uiState.enabled, isLoading && uiState.enabled, composer, 0);
            // The header value is read on each composition, while the remembered lambda keeps a
            // reference to headerState itself.
            int headerValue = headerState.getIntValue();
            Object headerLambda = composer.rememberedValue();
            if (headerLambda == empty) {
                IntStateLambda lambda = new IntStateLambda(0);
                headerLambda = lambda;
                lambda.state = headerState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(headerLambda);
            }

            Action headerAction = (Action) headerLambda;
            ValueAction onChange = actions.onChange;
            Object openLambda = composer.rememberedValue();
            if (openLambda == empty) {
                PairStateLambda lambda = new PairStateLambda(0);
                openLambda = lambda;
                lambda.first = onOpenUrl;
                lambda.second = onClose;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(openLambda);
            }

            // settingsSection receives the current header value, the remembered header and open
            // actions, and the actions' onChange handler.
            CommonComposables.settingsSection(uiState, isRefreshing, headerValue, colors, headerAction, onChange,
                    (Action) openLambda, composer, 1597440);
            Object stateLambda = composer.rememberedValue();
            if (stateLambda == empty) {
                IntStateLambda lambda = new IntStateLambda(1);
                stateLambda = lambda;
                lambda.state = stateFlow;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(stateLambda);
            }

            Action stateAction = (Action) stateLambda;
            Object tabLambda = composer.rememberedValue();
            if (tabLambda == empty) {
                IntStateLambda lambda = new IntStateLambda(2);
                tabLambda = lambda;
                lambda.state = selectedTab;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(tabLambda);
            }

            Action tabAction = (Action) tabLambda;
            Object closeLambda = composer.rememberedValue();
            if (closeLambda == empty) {
                // closeLambda and secondCloseLambda capture the same two states but use different
                // PairStateLambda variants, 1 and 2, in separate slots.
                PairStateLambda lambda = new PairStateLambda(1);
                closeLambda = lambda;
                lambda.first = onClose;
                lambda.second = onOpenUrl;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closeLambda);
            }

            Action closeAction = (Action) closeLambda;
            Object secondCloseLambda = composer.rememberedValue();
            if (secondCloseLambda == empty) {
                PairStateLambda lambda = new PairStateLambda(2);
                secondCloseLambda = lambda;
                lambda.first = onClose;
                lambda.second = onOpenUrl;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(secondCloseLambda);
            }

            Action secondCloseAction = (Action) secondCloseLambda;
            Object leftLambda = composer.rememberedValue();
            if (leftLambda == empty) {
                StateActionLambda lambda = new StateActionLambda(9);
                leftLambda = lambda;
                lambda.state = onLeft;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(leftLambda);
            }

            Action leftAction = (Action) leftLambda;
            Object rightLambda = composer.rememberedValue();
            if (rightLambda == empty) {
                StateActionLambda lambda = new StateActionLambda(10);
                rightLambda = lambda;
                lambda.state = onRight;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rightLambda);
            }

            CommonComposables.controlsSection(uiState, horizontalPadding, verticalPadding, shape, colors, actions,
                    stateAction, tabAction, closeAction, secondCloseAction, leftAction, (Action) rightLambda,
                    composer, 920125440);
            // Both branches open and close a replace group with its own key, so the composer finds
            // a group at this position whether or not the dialog shows.
            if (uiState.showStarPrompt && !isDismissed && !isLoading) {
                composer.startReplaceGroup(1741317098);
                String description = ComposeHelpers.getStringResource(R.string.github_star_prompt_dismiss_description, composer);
                String cancelLabel = ComposeHelpers.getStringResource(R.string.action_cancel, composer);
                Action onDismissRequest = actions.onDismissRequest;
                // The non-short-circuit | makes every changed check run, since each one reads the
                // composer's state for this call. The dialog lambda is rebuilt when any checked
                // input changed or no value exists yet.
                boolean invalid = composer.changedInstance(actions) | composer.changedInstance(coroutineScope)
                        | composer.changed(description) | composer.changed(cancelLabel);
                Object dialogLambda = composer.rememberedValue();
                if (invalid || dialogLambda == empty) {
                    // The rebuilt lambda captures actions, scope, navigator and both resolved
                    // strings for the confirm dialog.
                    StarPromptDialogLambda lambda = new StarPromptDialogLambda(1);
                    dialogLambda = lambda;
                    lambda.actions = actions;
                    lambda.scope = coroutineScope;
                    lambda.navigator = navigator;
                    lambda.message = description;
                    lambda.dismissLabel = cancelLabel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dialogLambda);
                }

                DialogComposables.confirmDialog(onDismissRequest, (Action) dialogLambda, actions.confirmAction, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1741989798);
                composer.endGroup(false);
            }

            // A spacer follows the sections inside the node before the node group is ended.
            NodeUpdater.spacer(composer, PaddingModifiers.sidePadding(Modifiers.base, 0.0F, 0.0F, 0.0F, 4.0F, 7));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
