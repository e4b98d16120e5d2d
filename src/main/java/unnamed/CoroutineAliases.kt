package unnamed

// Kotlin-side names of real coroutine types (Java files import the real types).

typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope

typealias TaskJob = kotlinx.coroutines.Job

typealias Sink = kotlinx.coroutines.flow.FlowCollector<Any?>

/** A callback the Kotlin files invoke (the Java files' Callback fields are MutableStates). */
typealias Callback = () -> Unit
