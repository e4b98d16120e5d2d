package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/**
 * A job's final state when it failed; cause is the real CompletedExceptionally's.
 */
public class CompletedFailure extends CompletedExceptionally {
    public CompletedFailure(Throwable cause) {
        // Passing false leaves the failure marked as not handled.
        super(cause, false);
    }
}
