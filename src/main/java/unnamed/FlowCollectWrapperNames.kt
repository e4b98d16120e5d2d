package unnamed

// FlowCollectWrapper's collaborators: R8-renamed Compose classes not identified further.

interface fy1 {
    fun d(key: Any?, value: Any?)

    fun e(value: Any?)
}

abstract class a21 {
    @JvmField
    var a: Any? = null
}

interface p91 {
    fun a()

    /** What MathUtils.U(this, flag) reads. */
    fun U(flag: Boolean): Any?
}
