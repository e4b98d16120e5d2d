/*
 * Acts as a flow collector whose emit behaviour depends on the variant number. The untyped holder,
 * target and action fields are cast to each variant's own types. Variant 0 writes a Boolean result
 * into a mutable state. Variant 1 drops values while the predicate returns true, then forwards
 * everything from then on. Other variants hand off to emitUndispatched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext

class FlowCollectorStep(val variant: Int) : Collector {

    var holder: Any? = null
    var target: Any? = null
    var action: Any? = null

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val it = value as Boolean
                val rec = target as RoundedShape
                val mutableState = holder as MutableState<Any?>
                mutableState.setValue(
                    if (it) {
                        val function = (action as State<Any?>).getValue() as (Any?, Any?) -> Any?
                        function(rec.transition.currentState(), rec.milliseconds.getValue()) as Boolean
                    } else false
                )
            }

            1 -> {
                val stopFlag = holder as StopFlag
                // Once the stop flag is set, every later value goes straight downstream and the
                // predicate is not called again.
                if (stopFlag.isSet) {
                    (target as Collector).emit(value)
                    return
                }
                val predicate = action as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    return
                }
                stopFlag.isSet = true
                (target as Collector).emit(value)
            }

            else -> {
                emitUndispatched(holder as CoroutineContext, value, target, action as CoroutineTask)
            }
        }
    }
}
