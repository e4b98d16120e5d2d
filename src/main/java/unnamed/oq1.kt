@file:JvmName("oq1")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxWidth(fraction). */
fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** Modifier.height in dp. */
fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
