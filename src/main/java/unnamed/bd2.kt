@file:JvmName("bd2")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(all) in dp. */
fun C(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
