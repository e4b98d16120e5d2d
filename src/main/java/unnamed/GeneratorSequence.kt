package unnamed

/**
 * A merged sequence class; the files create only case 1, generateSequence of the seed function
 * and the next function.
 */
@Suppress("UNCHECKED_CAST")
class GeneratorSequence(private val id: Int) : Sequence<Any?> {
    @JvmField
    var seed: Any? = null

    @JvmField
    var next: Any? = null

    /**
     * seed and next must be set first; each iterator calls seed again, and the sequence ends at
     * the first null.
     */
    override fun iterator(): Iterator<Any?> = generateSequence(seed as () -> Any?, next as (Any?) -> Any?).iterator()
}
