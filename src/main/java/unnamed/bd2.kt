@file:JvmName("bd2")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(all), for the Java callers. */
@JvmName("C")
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
