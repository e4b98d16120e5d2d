@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

/** fo(): the KotlinNothingValueException thrown where a call returning Nothing returned. */
fun fo(): Throwable = KotlinNothingValueException()
