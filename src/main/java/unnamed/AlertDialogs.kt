/*
 * Lets Java callers pass every AlertDialog argument by position, with null or 0 meaning the
 * library default. Each color argument goes through color below. The dialog always gets no icon
 * and the default tonal elevation.
 */
@file:JvmName("AlertDialogs")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * material3 AlertDialog without icon and tonal elevation, as [Composables.alertDialog] passes it:
 * a null or 0 argument stands for the default.
 */
@Composable
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier?,
    dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    properties: DialogProperties?,
) = AlertDialog(
    onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton, null, title, text,
    shape ?: AlertDialogDefaults.shape,
    color(containerColor) ?: AlertDialogDefaults.containerColor,
    color(iconContentColor) ?: AlertDialogDefaults.iconContentColor,
    color(titleContentColor) ?: AlertDialogDefaults.titleContentColor,
    color(textContentColor) ?: AlertDialogDefaults.textContentColor,
    properties = properties ?: DialogProperties(),
)

/**
 * 0 stands for no color, so the default applies; any other value is read as the raw bits of a
 * Compose Color.
 */
private fun color(value: Long): Color? = if (value == 0L) null else Color(value.toULong())
