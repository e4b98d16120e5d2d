package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The names of the DataStore copy (SharedStore, MultiStepTask, ScopeLauncher, DataStoreInitializer),
// on androidx.datastore.core's public types where they have one.

/** DataStore under the copy's member names: getFlow is data, collect is updateData. */
interface FlowProvider<T> : DataStore<T> {
    fun getFlow(): Flow<T>

    suspend fun collect(collector: suspend (T) -> T): T

    /**
     * data always delegates to getFlow, so implementers override getFlow and the two cannot
     * diverge.
     */
    override val data: Flow<T> get() = getFlow()

    /**
     * updateData forwards to collect, so a transform gets whatever ordering and locking collect
     * gives it.
     */
    override suspend fun updateData(transform: suspend (t: T) -> T): T = collect(transform)
}

/** InterProcessCoordinator under the copy's names: get is getVersion, updates is updateNotifications. */
interface CounterProvider : InterProcessCoordinator {
    suspend fun get(): Int = getVersion()

    val updates: Flow<Unit> get() = updateNotifications
}

/** StorageConnection under the copy's names: fetch is readScope, run is writeScope. */
interface SnapshotSerializable : StorageConnection<Any?> {
    /**
     * readScope hands its block the lock flag; fetch passes that flag on with the scope, so the
     * block knows whether the read ran under the lock.
     */
    suspend fun <R> fetch(block: suspend (ReadScope<Any?>, Boolean) -> R): R = readScope { locked -> block(this, locked) }

    suspend fun run(block: suspend (WriteScope<Any?>) -> Unit) = writeScope { block(this) }
}

suspend fun ReadScope<Any?>.read(): Any? = readData()

suspend fun WriteScope<Any?>.write(value: Any?) = writeData(value)

/** The in-memory cache of the store's state. */
interface StateCache {
    val current: StoreState

    fun update(state: StoreState)
}

/** Runs its work once; done completes when it has. */
interface OneTimeTask {
    val done: Deferred<Unit>

    suspend fun runIfNeeded()
}

/** A pending update: its transform, the caller's context and the ack that gets the result. */
interface TransformScope {
    val ack: CompletableDeferred<Any?>
    val callerContext: CoroutineContext
    val transform: suspend (Any?) -> Any?
}

/** A read scope that runs a block in its own context until it is closed. */
interface ClosableScope {
    val closed: AtomicBoolean
    val context: CoroutineContext

    suspend fun runBlock(scope: CoroutineScope): Any?
}

/** Marks a context as inside an update of a store, so a nested update of the same store fails. */
class UpdateGuard(private val parent: UpdateGuard?, private val store: FlowProvider<*>) : CoroutineContext.Element {
    /**
     * The companion is the key, so context[UpdateGuard] finds the innermost guard.
     */
    companion object Key : CoroutineContext.Key<UpdateGuard>

    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Walks every enclosing guard, so an update nested at any depth inside one of the same store
     * throws, not just a direct nesting.
     */
    fun check(candidate: FlowProvider<*>) {
        // Uses identity: a second instance of the store passes this check, and check throws
        // IllegalStateException.
        check(store !== candidate) { "Calling updateData inside updateData on the same DataStore instance is not supported." }
        parent?.check(candidate)
    }
}

/** The store's state; its version is the inter-process version it was read at. */
abstract class StoreState(val version: Int)

class Snapshot(val hash: Int, version: Int, val data: Any?) : StoreState(version)

/** A failed read; ReadFailure is the same state with the error set after creation. */
class StoreException(var error: Throwable?, version: Int) : StoreState(version) {
    /**
     * error starts null and is set once the failure is known.
     */
    constructor(version: Int) : this(null, version)
}

/** The state of a closed store. */
class FinalState(val finalException: Throwable) : StoreState(Int.MAX_VALUE)

/** The merged collector of the store's update notifications: re-reads unless the store is closed. */
class OwnerCollector(private val caseId: Int) : FlowCollector<Any?> {
    /**
     * Must be set before the first emit; lateinit throws UninitializedPropertyAccessException
     * otherwise.
     */
    lateinit var owner: SharedStore

    override suspend fun emit(value: Any?) {
        // Once closed, notifications are dropped instead of reading a closed store.
        if (owner.cache.current !is FinalState) {
            owner.readAndCache(true)
        }
    }
}
