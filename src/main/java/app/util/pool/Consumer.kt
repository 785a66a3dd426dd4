package app.util.pool

/**
 * Interface básica que consome um valor do tipo T.
 */
interface Consumer<T> {
    /**
     * Receives one value; nothing is returned to the caller.
     */
    fun accept(value: T)
}
