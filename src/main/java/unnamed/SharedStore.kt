/*
 * Keeps a persisted value, a version counter and an in-memory StateCache in step. readLatest
 * returns the cached Snapshot while its version matches the counter, and otherwise reloads through
 * the serializer and refreshes the cache. updateIndex writes data and can cache a Snapshot tagged
 * with the counter value. acquireCollector and releaseCollector count collectors under
 * initializationMutex to start and stop a background readLatest job.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Storage
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SharedStore : FlowProvider<Any?> {
    lateinit var storage: Storage<Any?>
    lateinit var scope: CoroutineScope
    lateinit var upstream: Flow<Any?>
    lateinit var initializationMutex: Mutex
    /**
     * Changed only under initializationMutex: going from 0 to 1 launches job, and only a return to
     * 0 cancels it, so with two collectors the first release leaves it running.
     */
    var collectorCount: Int = 0
    var job: Job? = null
    lateinit var store: StateCache
    lateinit var initializer: OneTimeTask
    lateinit var serializerLazy: Lazy<SnapshotSerializable>
    lateinit var counterLazy: Lazy<CounterProvider>
    lateinit var writeAction: OneTimeTask

    // The names its merged lambdas use (MultiStepTask, ScopeLauncher, DataStoreInitializer).
    val initRunner: OneTimeTask get() = initializer
    val coordinator: CounterProvider get() = getCounter()
    val cache: StateCache get() = store
    suspend fun onCollectStart() = acquireCollector()
    suspend fun onCollectEnd() = releaseCollector()
    suspend fun ensureInitialized() = migrateData()
    suspend fun readAndCache(lockRequired: Boolean) = readLatest(lockRequired)
    suspend fun k(data: Any?, updateCache: Boolean) = updateIndex(data, updateCache)

    /**
     * f and b start migrateData and startWithScope on the caller's continuation without dispatch.
     */
    companion object {
        // MergedSuspendLambda's names: f = readAndInitOrPropagateAndThrowFailure, b = handleUpdate.
        @JvmStatic
        fun f(store: SharedStore, c: Continuation<Any?>): Any? =
            (suspend { store.migrateData() }).startCoroutineUninterceptedOrReturn(c)

        @JvmStatic
        fun b(store: SharedStore?, request: TransformScope?, c: Continuation<Any?>): Any? =
            (suspend { store!!.startWithScope(request!!) }).startCoroutineUninterceptedOrReturn(c)
    }

    suspend fun releaseCollector() {
        initializationMutex.withLock {
            if (--collectorCount == 0) {
                job?.cancel(null)
                job = null
            }
        }
    }

    suspend fun startWithScope(scope: TransformScope) {
        val ack = scope.ack
        val result: Result<Any?> = runCatching {
            // Elements of the current coroutine context replace the caller's elements that have
            // the same key; the transform gets freshly read stored data, not the cache.
            withContext(scope.callerContext + coroutineContext) {
                updateIndex(scope.transform(readSnapshot()), true)
            }
        }
        // runCatching captures failures from the read, the transform or the write, so they reach
        // the caller through ack instead of escaping this method.
        ack.completeWith(result)
    }

    suspend fun acquireCollector() {
        initializationMutex.withLock {
            // The first collector starts the background job.
            if (++collectorCount == 1) {
                job = scope.launch { readLatest(true) }
            }
        }
    }

    override suspend fun collect(collector: suspend (Any?) -> Any?): Any? {
        // An enclosing UpdateGuard, if any, is checked against this store before a new guard
        // chained to it is installed around the read.
        val parent = coroutineContext[UpdateGuard.Key]
        parent?.check(this)
        val guard = UpdateGuard(parent, this)
        return withContext(guard) {
            collector(readLatest(false))
        }
    }

    override fun getFlow(): Flow<Any?> {
        return upstream
    }

    fun getCounter(): CounterProvider {
        return counterLazy.value
    }

    suspend fun migrateData() {
        // The version is read before the initializer runs, so a failure is cached as a
        // StoreException tagged with that version before being rethrown.
        val version = getCounter().get()
        try {
            initializer.runIfNeeded()
        } catch (e: Throwable) {
            store.update(StoreException(e, version))
            throw e
        }
    }

    suspend fun readLatest(lockRequired: Boolean): StoreState {
        val cached = store.current
        if (cached is FinalState) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        val version = getCounter().get()
        // Example: a cached Snapshot at version 5 with the counter at 5 returns without I/O; a
        // counter at 6 forces a reload. cachedVersion is -1 when no Snapshot is cached.
        val cachedVersion = if (cached is Snapshot) cached.version else -1
        if (cached is Snapshot && version == cachedVersion) {
            return cached
        }
        val result: Pair<StoreState, Boolean> = if (!lockRequired) {
            // The tryLock block may run without the lock; the cache is then updated only if the
            // loaded version differs from cachedVersion, while the locked path always updates it.
            getCounter().tryLock { locked ->
                val state = loadSnapshot(locked)
                state to (state.version != cachedVersion)
            }
        } else {
            getCounter().lock { loadSnapshot(true) to true }
        }
        val state = result.first
        if (result.second) {
            store.update(state)
        }
        return state
    }

    suspend fun loadSnapshot(lockHeld: Boolean): Snapshot {
        try {
            if (lockHeld) {
                val data = readSnapshot()
                val hash = data?.hashCode() ?: 0
                val version = getCounter().get()
                return Snapshot(hash, version, data)
            }
            // Without the lock the version is read first; inside tryLock the counter is re-read
            // only if the lock was obtained, otherwise the pre-lock version tags the data.
            val preLockVersion = getCounter().get()
            return getCounter().tryLock { locked ->
                val data = readSnapshot()
                Snapshot(data?.hashCode() ?: 0, if (locked) getCounter().get() else preLockVersion, data)
            }
        } catch (ex: CorruptionException) {
            // There is no recovery handler, so the corruption error is rethrown as is.
            var recovered: Any? = throw ex
            var version = 0
            try {
                val write: suspend () -> Unit = { version = updateIndex(recovered, true) }
                if (lockHeld) {
                    write()
                } else {
                    getCounter().lock { write() }
                }
            } catch (writeError: Throwable) {
                ex.addSuppressed(writeError)
                throw ex
            }
            return Snapshot(recovered?.hashCode() ?: 0, version, recovered)
        }
    }

    suspend fun readSnapshot(): Any? {
        return serializerLazy.value.fetch { reader, _ -> reader.read() }
    }

    suspend fun updateIndex(data: Any?, index: Boolean): Int {
        var version = 0
        serializerLazy.value.run { writer ->
            writer.write(data)
            // Read after the write in the same block, so the cached Snapshot carries the counter
            // value seen after writing.
            version = getCounter().get()
            if (index) {
                store.update(Snapshot(data?.hashCode() ?: 0, version, data))
            }
        }
        return version
    }
}
