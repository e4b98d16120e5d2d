/*
 * Compose content lambda for the root-permission screen. It resolves a RootPermissionViewModel,
 * collects its uiState, and renders through NodeUtils.showContent with five actions. Each derived
 * object is cached in the composer's remembered slots and rebuilt only when its inputs change or
 * the slot holds EmptySentinel.empty. The remembered slots are read in a fixed sequence (entry,
 * captured action, four method references), so that sequence must stay the same on every
 * recomposition. The fields context, scope, commandName and actionsHandler must be set before
 * invoke runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import dev.elvador.hecate.ui.navigation.RootPermissionRoute;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class RootPermissionContent implements QuadFunction {
    public Context context;
    public ScopeOwner scope;
    public String commandName;
    public ScreenEntryFactory actionsHandler;

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Context context = this.context;
        ScopeOwner scope = this.scope;
        String commandName = this.commandName;
        ScreenEntryFactory actionsHandler = this.actionsHandler;
        AnimatedContentScope contentScope = (AnimatedContentScope)scopeArg;
        NavBackStackEntry onDismissRequest = (NavBackStackEntry)entryArg;
        UiComposer composer = (UiComposer)composerArg;
        Integer changed = (Integer)changedArg;
        // The remembered entry is rebuilt by actionsHandler for RootPermissionRoute whenever the
        // back-stack entry argument changes. It is not the argument itself.
        boolean entryChanged = composer.changed(onDismissRequest);
        Object entry = composer.rememberedValue();
        Object empty = EmptySentinel.empty;
        if (entryChanged || entry == empty) {
            entry = actionsHandler.create(RootPermissionRoute.INSTANCE);
            composer.updateRememberedValue(entry);
        }

        // The view model is looked up from the remembered entry, so a new back-stack entry can
        // yield a different view model.
        RootPermissionViewModel viewModel = NodeUtils.obtainViewModel((NavBackStackEntry)entry, context, scope, composer);
        IconState uiState = (IconState)ComposeHelpers.collectState(viewModel.uiState, composer).getValue();
        // The non-short-circuit | makes both change checks run even when the first one already
        // reports a change.
        boolean capturedChanged = composer.changedInstance(context) | composer.changed(commandName);
        Object captured = composer.rememberedValue();
        if (capturedChanged || captured == empty) {
            // The captured action bundles the current context and command name. It is replaced
            // only when one of them changes.
            CapturedAction action = new CapturedAction(5);
            captured = action;
            action.first = context;
            action.second = commandName;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(captured);
        }

        Action capturedAction = (Action)captured;
        boolean shareChanged = composer.changedInstance(viewModel);
        Object shareRef = composer.rememberedValue();
        if (shareChanged || shareRef == empty) {
            // A bound reference to viewModel.shareAdbCommand. Like the three that follow, it is
            // keyed only on the view-model instance.
            MethodReference reference = new MethodReference(0, viewModel, RootPermissionViewModel.class, "shareAdbCommand", "shareAdbCommand()V", 0, 0, 8);
            composer.updateRememberedValue(reference);
            shareRef = reference;
        }

        Action shareAction = (Action)((FunctionRef)shareRef);
        boolean completeChanged = composer.changedInstance(viewModel);
        Object completeRef = composer.rememberedValue();
        if (completeChanged || completeRef == empty) {
            // Bound reference to checkPermissionAndComplete on the same view model.
            MethodReference reference = new MethodReference(0, viewModel, RootPermissionViewModel.class, "checkPermissionAndComplete", "checkPermissionAndComplete()V", 0, 0, 9);
            composer.updateRememberedValue(reference);
            completeRef = reference;
        }

        Action completeAction = (Action)((FunctionRef)completeRef);
        boolean backChanged = composer.changedInstance(viewModel);
        Object backRef = composer.rememberedValue();
        if (backChanged || backRef == empty) {
            // Bound reference to navigateBack; it is rebuilt only for a new view-model instance.
            MethodReference reference = new MethodReference(0, viewModel, RootPermissionViewModel.class, "navigateBack", "navigateBack()V", 0, 0, 10);
            composer.updateRememberedValue(reference);
            backRef = reference;
        }

        Action backAction = (Action)((FunctionRef)backRef);
        boolean grantChanged = composer.changedInstance(viewModel);
        Object grantRef = composer.rememberedValue();
        if (grantChanged || grantRef == empty) {
            // Bound reference to onGrantViaRootRequested, the last remembered slot read before
            // rendering.
            MethodReference reference = new MethodReference(0, viewModel, RootPermissionViewModel.class, "onGrantViaRootRequested", "onGrantViaRootRequested()V", 0, 0, 11);
            composer.updateRememberedValue(reference);
            grantRef = reference;
        }

        NodeUtils.showContent(uiState, capturedAction, shareAction, completeAction, backAction, (Action)((FunctionRef)grantRef), composer, 8);

        // Unit is returned because the lambda has no meaningful result.
        return Unit.INSTANCE;
    }
}
