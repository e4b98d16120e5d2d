/*
 * Static equality, property-access, side-effect and spacing helpers that Java code can call
 * directly.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.dp

/** kotlin.jvm.internal.Intrinsics members and a few Compose statics the Java files call. */
object Strings {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /**
     * Compares as primitives: a null second gives false, NaN never equals NaN, and 0.0 equals
     * -0.0.
     */
    @JvmStatic
    fun floatEquals(first: Float, second: Float?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(first, second)

    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        // Always throws an UninitializedPropertyAccessException that names the property.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    }

    /** SideEffect(effect): what its body does with the composer. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sideEffect(effect: Function0<*>, composer: Composer) {
        // The effect runs once the current composition is applied, not while composing.
        composer.recordSideEffect(effect as () -> Unit)
    }

    /**
     * space is taken as a Dp value.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
