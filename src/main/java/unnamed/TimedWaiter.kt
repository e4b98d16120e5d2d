package unnamed

class TimedWaiter {
    lateinit var delayProvider: NestedConsumer

    var enabled = false

    /**
     * Returns what is left of [elapsed] after the provider consumed its part, or zero when disabled.
     */
    suspend fun waitFor(timeout: Long, elapsed: PackedVector): PackedVector {
        var remainder = PackedVector(0L)
        if (enabled) {
            val provider = delayProvider
            if (!provider.detached) {
                remainder = provider.consume(elapsed)
            }
            // The result is the part of elapsed the provider did not consume; with a detached
            // provider nothing is consumed and all of elapsed is returned.
            remainder = elapsed - remainder
        }
        return remainder
    }
}
