/*
 * Applies a caller's transform to the value in holder while holding the mutex. It refuses once the
 * store flag is set, and passes any changed value to wrapper.k before keeping it as the current
 * value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreInitializer<T> {
  lateinit var mutex: Mutex

  lateinit var store: Ref.BooleanRef

  lateinit var holder: Ref.ObjectRef<T>

  lateinit var wrapper: SharedStore

  suspend fun updateData(transform: suspend (t: T) -> T): T {
    val mutex = this.mutex
    val store = this.store
    val holder = this.holder
    val wrapper = this.wrapper
    mutex.lock(null)
    try {
      check(!store.element) { "InitializerApi.updateData should not be called after initialization is " +
        "complete." }
      val newData = transform(holder.element)
      // Only write when the transform actually changed the data.
      if (newData != holder.element) {
        // wrapper.k runs before holder is updated, so if k throws, holder keeps the old value and
        // finally still releases the lock.
        wrapper.k(newData, false)
        holder.element = newData
      }
      return holder.element
    } finally {
      mutex.unlock(null)
    }
  }
}
