package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

typealias Callback = () -> Unit
typealias PressStart = PressInteraction.Press
typealias PressEnd = PressInteraction.Release
typealias PressCancel = PressInteraction.Cancel
typealias InteractionSink = MutableInteractionSource
typealias MotionSpec = AnimationSpec<Float>
typealias MutationPriority = MutatePriority
typealias ValueCollector = FlowCollector<Any?>
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface EventFlow : MutableSharedFlow<Any?> {
    companion object {
        fun collect(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? = null
    }
}
class MultiTaskCoroutine(obj: Any?, c: Continuation<Any?>?, i: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = null
}
class StatusViewModel {
    val started = AtomicBoolean()
    val uiState = MutableStateFlow<Any?>(null)
    fun refresh() {}
    lateinit var workContext: CoroutineContext
    lateinit var resultContext: CoroutineContext
    lateinit var events: Ev
    lateinit var appInfoSource: Any
    lateinit var context: android.content.Context
}
class Ev { lateinit var sink: Any }
class UiState2
class IconState { companion object { fun copyWith(s: IconState?, a: String?, b: String?, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean, i: Boolean, j: Boolean, k: Int, m: Int) = s } }
fun ViewModelTask(vm: StatusViewModel, c: Continuation<*>?, id: Int): Function2<Any?, Any?, Any?> = { a: Any?, b: Any? -> null }
object DoneEvent
class AppInfo
class AppInfoRepository { fun lookup(p: String): AppInfo? = null }
fun AppInfoTask(info: AppInfo?, vm: StatusViewModel, context: android.content.Context?, c: Continuation<*>?, id: Int): Function2<Any?, Any?, Any?> = { a: Any?, b: Any? -> null }
