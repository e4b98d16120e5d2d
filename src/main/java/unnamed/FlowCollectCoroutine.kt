/*
 * Waits PressTiming.delayMillis, emits the press into the interaction source, then records it in
 * the holder: primaryPress for caseId 0, secondaryPress for any other caseId.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.delay

class FlowCollectCoroutine(
    private val flow: MutableInteractionSource,
    private val target: PressInteraction.Press,
    private val holder: PressTracker,
    private val caseId: Int,
) {
    suspend operator fun invoke() {
        delay(PressTiming.delayMillis)
        flow.emit(target)
        when (caseId) {
            0 -> holder.primaryPress = target
            else -> holder.secondaryPress = target
        }
    }
}
