/*
 * Holds the single Koin instance that KoinBootstrap.startKoin sets once.
 */
package app.koin

import org.koin.core.Koin

object KoinGlobals {
    @JvmField
    var currentApp: Koin? = null
}
