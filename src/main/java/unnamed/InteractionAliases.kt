package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// Shared names of Compose animation and interaction types (the library copies use them).

typealias MotionSpec = AnimationSpec<Float>
