/*
 * Packs four suspending jobs into one coroutine body, chosen by caseId and fed through untyped
 * fields that each constructor fills differently. Case 0 waits for a frame, then collects value
 * changes from a source state into a sink. Case 1 toggles the service behind a quick settings
 * tile, and case 2 animates to 1 or 0. Any other case ends a pending press. The casts in invoke
 * rely on the constructor having stored matching types.
 */
package unnamed

import android.service.quicksettings.Tile
import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.elvador.hecate.Application
import dev.elvador.hecate.services.QuickSettingsTileService
import kotlin.coroutines.coroutineContext

class TileServiceCoroutine private constructor(
    private val caseId: Int,
    private val flag: Boolean,
    private val extra: Any?,
    private val primary: Any?,
    private val secondary: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Sets caseId 0, with the source in extra, the sink in primary and the callback in secondary.
     */
    constructor(flag: Boolean, source: State<Any?>, sink: MutableState<Any?>, callback: () -> Unit) :
        this(0, flag, source, sink, callback)

    /**
     * The caller's caseId picks the branch. Case 1 expects the tile service and its Tile. Values
     * other than 0 to 2 expect a press state and an optional interaction source.
     */
    constructor(primary: Any?, flag: Boolean, secondary: Any?, caseId: Int) :
        this(caseId, flag, null, primary, secondary)

    constructor(animated: FloatAnimator, flag: Boolean, spec: AnimationSpec<Float>, callback: () -> Unit) :
        this(2, flag, animated, spec, callback)

    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (caseId) {
            0 -> {
                val sink = primary as MutableState<Any?>
                // With flag false, the branch returns before waiting for a frame or collecting
                // anything.
                if (!flag) return
                frameClockOf(coroutineContext).withFrame(FrameCallback())
                val reader = ValueReader(extra as State<Any?>, sink)
                val changes = valueFlow(ReaderBlock(reader, null))
                changes.collect(ChangeCollector(sink, secondary as () -> Unit))
            }

            1 -> {
                val service = primary as QuickSettingsTileService
                val app = service.applicationContext as Application
                val appComponent = app.getAppComponent()
                val store = UserPreferencesRepository(appComponent)
                val helper = ContextHolder()
                helper.context = service.applicationContext
                val toggle = ServiceToggle(store, helper)
                // Only a failed toggle has an effect here; both success results just read
                // applicationContext.
                when (val result = toggle.toggle(flag)) {
                    ToggleActivated -> service.applicationContext
                    ToggleDeactivated -> service.applicationContext
                    is ToggleFailed -> {
                        Log.e("QuickSettingsTileService", "Failed to start service", result.error)
                        val tile = secondary as Tile
                        // On failure, the tile is handed to case 3 of MultiTaskCoroutine on the
                        // main dispatcher.
                        scope.launchTask(service.dispatchers.main, block = MultiTaskCoroutine(tile, null, 3))
                    }
                }
            }

            2 -> {
                val target = if (flag) 1.0f else 0.0f
                FloatAnimator.animateTo(extra as FloatAnimator, target, primary as AnimationSpec<Float>)
                (secondary as () -> Unit).invoke()
            }

            else -> {
                val pressState = primary as MutableState<Any?>
                val value = pressState.value as PressInteraction.Press? ?: return
                val sink = secondary as MutableInteractionSource?
                val event: Interaction = if (flag) PressInteraction.Release(value) else PressInteraction.Cancel(value)
                if (sink != null) {
                    sink.emit(event)
                }
                pressState.value = null
            }
        }
    }
}
