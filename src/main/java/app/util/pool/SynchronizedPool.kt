package app.util.pool

/**
 * Esta é a mesma classe do SimplePool, mas agora ela possui um Lock para tratar a thread sincronizada.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * One lock guards both acquire and release, so size and the slots always change together.
     */
    val lock: Any = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
