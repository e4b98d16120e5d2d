/*
 * A coroutine body that writes one slider value through setDelayMillis; the continuation argument
 * is accepted but never stored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores a lux threshold chosen on the slider (UserSettings.delayMillis). */
class ViewModelFloatTask(
    private val viewModel: MainViewModel,
    private val value: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.setDelayMillis(value)
    }
}
