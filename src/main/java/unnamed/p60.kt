package unnamed

/**
 * A merged sequence class; the files create only case 1, generateSequence of the seed function b
 * and the next function c.
 */
@Suppress("UNCHECKED_CAST")
class p60(private val id: Int) : om1 {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    override fun iterator(): Iterator<Any?> = generateSequence(b as () -> Any?, c as (Any?) -> Any?).iterator()
}
