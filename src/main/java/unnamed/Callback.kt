package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A screen's Boolean state (a dialog or picker shown), as the decompiled screen code holds it. */
interface Callback : MutableState<Any?>

/** A remembered [Callback] flag. */
class Flag(initial: Boolean = false) : Callback, MutableState<Any?> by mutableStateOf(initial)
