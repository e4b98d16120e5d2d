@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

/** The KotlinNothingValueException thrown where a call returning Nothing returned. */
fun nothingValueException(): Throwable = KotlinNothingValueException()
