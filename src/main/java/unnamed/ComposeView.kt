/*
 * Holds the content that the activity installs through setContent in an observable state, and
 * Content reads that state, so replacing the lambda recomposes the view with the new content. No
 * composition is created on attach until content has been set.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** The view that hosts the activity's Compose content (the real ComposeView, whose content state the activity sets). */
class ComposeView(context: Context) : AbstractComposeView(context) {
    @JvmField
    var contentState: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    /**
     * Starts false, so attaching the view before setContent creates no composition.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Function2<Composer, Int, Any?>) {
        shouldCreateCompositionOnAttachedToWindow = true
        // Compiled composable lambdas take a composer and a changed-flags int, so the Function2
        // can stand for a composable function.
        contentState.value = content as @Composable () -> Unit
        // When the view is not yet attached, the flag set above makes the base view create the
        // composition on attach.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
