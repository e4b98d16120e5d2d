package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Compose's State and MutableState under the names the decompiled Kotlin files use, with the
// Java-style accessors those files call.

fun <T> State<T>.getValue(): T = value

/**
 * Writes through value, so snapshot readers see the change.
 */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
