@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched

/** kotlinx's withContextUndispatched: runs block(value) in the context without dispatching. */
suspend fun emitUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: (Any?, Any?) -> Any?): Any? =
    withContextUndispatched(context, value, countOrElement as Any, block as suspend (Any?) -> Any?)
