/*
 * Declares a single suspending load step whose result has no fixed type.
 */
package app.cache.spi

interface ResourceLoader {
    suspend fun load(): Any?
}
