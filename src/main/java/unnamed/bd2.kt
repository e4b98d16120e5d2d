@file:JvmName("bd2")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(all), for the Java callers. */
@JvmName("C")
fun paddingAll(modifier: Modifier, all: Float): bv0 = bv0.of(bv0.real(modifier).padding(all.dp))
