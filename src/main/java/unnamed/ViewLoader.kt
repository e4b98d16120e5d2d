/*
 * Acts as a coroutine scope that borrows the context of its scope field. It loads a text input
 * request by putting the request and itself into a Holder, then running an ObserveTask with the
 * pending-result reference inside a child coroutineScope.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewLoader : CoroutineScope {

    lateinit var view: View
    lateinit var presenter: TextInputService
    lateinit var scope: CoroutineScope
    lateinit var pendingResult: AtomicReference<Any?>

    suspend fun loadInto(target: PlatformTextInputMethodRequest) {
        val holder = Holder(2).apply {
            this.target = target
            owner = this@ViewLoader
        }
        val step = ViewStep(this, null, 3)
        val observe = ObserveTask(holder, pendingResult, step, null, 11)
        // coroutineScope suspends until the task and any children it launches have finished, so
        // loadInto returns only after the observation ends.
        coroutineScope(observe)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
