/*
 * Runs one of four RootPermissionViewModel actions, chosen by the id given at construction. Each
 * call casts the receiver kept by FunctionRef to that view model.
 */
package unnamed;

import kotlin.Unit;

/** Merged bound references to the setup view model's actions, picked by id (8 to 11). */
public final class MethodReference extends FunctionRef implements Action {
    private final int id;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke() {
        RootPermissionViewModel viewModel = (RootPermissionViewModel) receiver;
        switch (id) {
            case 8:
                viewModel.shareAdbCommand();
                break;
            case 9:
                viewModel.checkPermissionAndComplete();
                break;
            case 10:
                viewModel.navigateBack();
                break;
            // Any id other than 8, 9 or 10 lands here, so it requests the root grant.
            default:
                viewModel.onGrantViaRootRequested();
                break;
        }
        return Unit.INSTANCE;
    }
}
