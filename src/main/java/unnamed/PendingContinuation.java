package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/** A bring-into-view request's continuation. */
public interface PendingContinuation extends CancellableContinuation<Unit> {
}
