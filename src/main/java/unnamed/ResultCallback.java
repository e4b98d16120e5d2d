/*
 * Completion handler that resumes its cancellable continuation when the owner completes. If the
 * owner's final state is a CompletedFailure, it resumes with a failure built from that cause;
 * otherwise it resumes with the unboxed state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes its continuation with the owner's final state once the owner completes.
 */
public final class ResultCallback extends CompletionNode {
    public CancellableContinuation continuation;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onException(Throwable e) {
        // The outcome is read from the owner's state at call time, not from the Throwable
        // argument.
        Object state = owner().currentState();
        boolean failed = state instanceof CompletedFailure;
        Continuation continuation = this.continuation;
        if (failed) {
            continuation.resumeWith(ResultKt.createFailure(((CompletedFailure) state).cause));
            return;
        }
        continuation.resumeWith(NodeUtils.unboxState(state));
    }
}
