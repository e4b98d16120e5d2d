@file:JvmName("oq1")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.height, for the Java callers. */
@JvmName("d")
fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.fillMaxWidth, for the Java callers. */
@JvmName("c")
fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
