/*
 * Forwards replayCache and collect to source and offers no way to emit.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** The read-only view of a shared flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyFlow : SharedFlow<Any?> {
    /**
     * Must be assigned before either member is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: SharedFlow<Any?>

    override val replayCache: List<Any?>
        get() = source.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = source.collect(collector)
}
