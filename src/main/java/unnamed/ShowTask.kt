/*
 * A two-argument function object that starts a suspend block. The block computes the selection
 * end's bounds from the layout, value and offset mapping and passes them to the requester's
 * runChain.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The merged suspend lambda class; VisibilityEffect creates case 2: bring the selection end into view. */
class ShowTask(
    private val requester: InterceptorChain,
    private val value: GestureState,
    private val state: VisibilityState,
    private val layout: LayoutSnapshot,
    private val offsetMapping: TransitionModel,
    completion: Continuation<Any?>?,
    private val id: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The block starts without dispatching. invoke returns COROUTINE_SUSPENDED if runChain
     * suspends and the block's result otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { requester.runChain(layout.selectionEndBounds(value, offsetMapping)) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
