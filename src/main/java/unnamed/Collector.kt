package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector under its three uses: a flow collector (emit), a list being filled (add) and the
 * haptics of the app's composables (report). Each implementer gives the members it is used for.
 */
interface Collector : FlowCollector<Any?> {
    /**
     * Every default throws, so calling a member that the implementer did not override fails at
     * once instead of silently dropping the value.
     */
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("emit")

    fun add(item: Any?): Unit = throw UnsupportedOperationException("add")

    fun report(type: Int): Unit = throw UnsupportedOperationException("report")
}
