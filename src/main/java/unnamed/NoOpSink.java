/*
 * Flow collector that drops every emitted value and returns Unit at once, without suspending;
 * INSTANCE is the shared object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpSink implements FlowCollector {

    public static final NoOpSink INSTANCE = new NoOpSink();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
