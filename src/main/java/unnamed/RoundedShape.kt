package unnamed

import androidx.compose.animation.core.TransitionState
import androidx.compose.runtime.State

/**
 * The enter/exit transition whose end AnimatedVisibility waits for (FlowCollectorStep case 0):
 * its transition state and its target state.
 */
interface RoundedShape {
    val transition: TransitionState<Any?>
    val milliseconds: State<Any?>
}

/**
 * The state now shown, which lags targetState until the transition settles.
 */
fun <S> TransitionState<S>.currentState(): S = currentState
