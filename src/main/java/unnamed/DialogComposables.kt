/*
 * Shows two alert dialogs. confirmDialog is the star prompt and shows its confirm button only when
 * onConfirm is non-null. linkDialog is shown only while its state holds true, and closing it
 * writes false back into that state.
 */
@file:JvmName("DialogComposables")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import dev.elvador.hecate.R

/** The star prompt: confirm (when given) supports the project, dismiss asks no more. */
@Composable
fun confirmDialog(onDismissRequest: Action, onDismiss: Action, onConfirm: Action?) {
    // Tapping outside or pressing back calls onDismissRequest, not onDismiss, so the caller
    // handles that separately from the dismiss button.
    AlertDialog(
        onDismissRequest = { onDismissRequest.invoke() },
        confirmButton = {
            if (onConfirm != null) {
                // When onConfirm is null the confirm slot is still passed but left empty, so only
                // the dismiss button appears.
                TextButton({ onConfirm.invoke() }) { Text(stringResource(R.string.star_prompt_confirm)) }
            }
        },
        dismissButton = { TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.star_prompt_dismiss)) } },
        title = { Text(stringResource(R.string.star_prompt_title)) },
        text = { Text(stringResource(R.string.star_prompt_text)) },
    )
}

/** A dialog whose one action is a link; the link closes it (LinkAction). */
@Composable
fun linkDialog(state: MutableState<*>, title: Int, text: Int, linkLabel: Int, link: Action) {
    // The check uses == true, so a null or non-Boolean value keeps the dialog hidden, just as
    // false does.
    if (state.value == true) {
        // Both outside dismissal and the cancel button write false into the caller's state, which
        // hides the dialog on the next recomposition. The link button leaves the state alone here.
        AlertDialog(
            onDismissRequest = { (state as MutableState<Any?>).value = false },
            confirmButton = { TextButton({ link.invoke() }) { Text(stringResource(linkLabel)) } },
            dismissButton = {
                TextButton({ (state as MutableState<Any?>).value = false }) { Text(stringResource(R.string.action_cancel)) }
            },
            title = { Text(stringResource(title)) },
            text = { Text(stringResource(text)) },
        )
    }
}
