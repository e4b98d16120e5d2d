package unnamed

import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The star prompt's dismiss button (variant 1): dismisses the prompt for good, then offers to bring
 * it back from a snackbar (message, with dismissLabel as its action).
 */
class StarPromptDialogLambda(private val variant: Int) : Action {
    @JvmField
    var actions: ViewModelActions? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var navigator: ScreenNavigator? = null

    @JvmField
    var message: String? = null

    @JvmField
    var dismissLabel: String? = null

    override fun invoke(): Any? {
        // Every field must be set before invoke. Any null one throws NullPointerException at its
        // !!.
        val actions = actions!!
        // Dismisses first; the snackbar then offers to undo that.
        actions.onDismissRequest.invoke()
        scope!!.launch {
            // showSnackbar suspends until the snackbar goes. Only pressing the action restores the
            // prompt.
            if (navigator!!.host.showSnackbar(message!!, dismissLabel) == SnackbarResult.ActionPerformed) {
                actions.onRestoreStarPrompt.invoke()
            }
        }
        return Unit
    }
}
