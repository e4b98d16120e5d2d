package unnamed

// LookaheadCapablePlaceable's RulerScope (MeasureDelegate) and its ruler values.

/** RulerScope: getWidth/getHeight are its density and fontScale. */
interface MeasureSource {
    fun getWidth(): Float

    fun getHeight(): Float
}

/** Ruler. */
interface ObserverKey

abstract class PlaceableNode {
    @JvmField
    var observerValues: ObserverSet? = null

    abstract fun getWidth(): Float

    abstract fun getHeight(): Float
}

/** RulerTrackingMap: parallel arrays of rulers, values and access states, 32 slots to start. */
class ObserverSet {
    @JvmField
    var keys: Any = arrayOfNulls<ObserverKey>(32)

    @JvmField
    var values: Any = FloatArray(32)

    @JvmField
    var states: Any = ByteArray(32)

    @JvmField
    var size = 0
}
