package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Runs the producer against a scope bound to the state and the caller's coroutine context.
class FlowForwarder(val producer: suspend ProduceStateScopeImpl.() -> Unit, val state: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {

  // The shape ComposeHelpers creates it with: the producer block, the state, no continuation, an id.
  @Suppress("UNCHECKED_CAST")
  constructor(producer: Any?, state: MutableState<Any?>, completion: Any?, id: Int) : this(producer as suspend ProduceStateScopeImpl.() -> Unit, state)

  override suspend fun invoke(scope: CoroutineScope) {
    // A fresh ProduceStateScopeImpl is built on every invocation, so each run gets its own scope
    // over the shared state.
    ProduceStateScopeImpl(state, scope.coroutineContext).producer()
  }
}
