/*
 * Runs a text input-method session as three coroutine lambdas. Holder creates the session for a
 * request and cancels its owner's scope when the session closes. ViewStep starts input and holds
 * it until cancelled. ObserveTask registers each new session in a shared slot after cancelling and
 * joining the job of the one before.
 */
@file:Suppress("INVISIBLE_REFERENCE") // InputMethodSession is internal to Compose

package unnamed

import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.InternalTextApi
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine

// The lambdas of AndroidPlatformTextInputSession.startInputMethod (ViewLoader.loadInto).

/** The merged Function1 class; ViewLoader creates case 2: the input-method session of target. */
class Holder(private val id: Int) : (CoroutineScope) -> Any? {
    @JvmField
    var target: PlatformTextInputMethodRequest? = null

    @JvmField
    var owner: ViewLoader? = null

    /**
     * The callback given to InputMethodSession cancels owner's scope, ending the coroutines
     * launched in it.
     */
    override fun invoke(scope: CoroutineScope): Any? = InputMethodSession(target!!) { owner!!.scope.cancel() }
}

/** Case 3: starts input and keeps the session until cancelled. */
@OptIn(InternalTextApi::class)
class ViewStep(private val owner: ViewLoader, completion: Continuation<Any?>?, private val id: Int) : suspend (Any?) -> Any? {
    /**
     * Never resumes normally: it suspends until cancelled, so input stays started while the
     * coroutine lives.
     */
    override suspend fun invoke(session: Any?): Any? = suspendCancellableCoroutine<Nothing> { continuation ->
        owner.presenter.startInput()
        // On cancellation the session is disposed before input stops; a session that is not an
        // InputMethodSession makes the cast throw.
        continuation.invokeOnCancellation {
            (session as InputMethodSession).dispose()
            owner.presenter.stopInput()
        }
    }
}

/** Case 11, SessionMutex.withSessionCancellingPrevious: the new session cancels the one before. */
class ObserveTask(
    private val initializer: (CoroutineScope) -> Any?,
    private val current: AtomicReference<Any?>,
    private val session: suspend (Any?) -> Any?,
    completion: Continuation<Any?>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entry = Pair(scope.coroutineContext.job, initializer(scope))
        ((current.getAndSet(entry) as Pair<*, *>?)?.first as Job?)?.cancelAndJoin()
        try {
            return session(entry.second)
        } finally {
            // compareAndSet clears the slot only while it still holds this entry, so a newer
            // session's entry is left alone.
            current.compareAndSet(entry, null)
        }
    }
}
