package unnamed

// Kotlin-side names of real coroutine types (Java files import the real types).

typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias Sink = kotlinx.coroutines.flow.FlowCollector<Any?>
