package unnamed

/** kotlin.jvm.internal.Ref.ObjectRef, the box of a captured var. */
typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
