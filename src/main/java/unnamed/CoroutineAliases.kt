package unnamed

// Kotlin-side names of real coroutine types (Java files import the real types).

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
