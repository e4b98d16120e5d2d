package unnamed

import kotlinx.coroutines.CoroutineScope

/** The state of the settings store's singleton delegate (preferencesDataStore): built once under [lock]. */
class SingletonHolder(
    @JvmField val name: String,
    @JvmField val migrationsFactory: ComponentFactory,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField val lock = Any()

    /**
     * Volatile, so a non-null value read outside lock is seen fully built.
     */
    @JvmField @Volatile var instance: AppComponent? = null
}
