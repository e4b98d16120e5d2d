package unnamed

/** A captured boolean flag (kotlin.jvm.internal.Ref.BooleanRef), set once a run has to stop. */
class StopFlag {
    /**
     * Starts false. Nothing in this class clears it once set.
     */
    @JvmField
    var isSet = false
}
