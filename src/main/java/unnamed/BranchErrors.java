/*
 * unreachable always throws NoWhenBranchMatchedException, for a when with no matching branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
