package unnamed

import androidx.compose.animation.core.AnimationSpec

// Shared names of Compose animation and interaction types (the library copies use them).

typealias MotionSpec = AnimationSpec<Float>
