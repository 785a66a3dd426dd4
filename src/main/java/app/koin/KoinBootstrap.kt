/*
 * Starts the one process-wide Koin application inside a block locked on KoinGlobals. It publishes
 * the new Koin in KoinGlobals.currentApp, then runs the caller's declaration and creates eager
 * instances.
 */
package app.koin

import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinBootstrap {
    @JvmStatic
    fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
        // The globals object itself is the lock
        return synchronized(KoinGlobals) {
            val koinApplication = KoinApplication.init()
            if (KoinGlobals.currentApp != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            // Set before appDeclaration runs, so code inside the declaration already sees
            // currentApp.
            KoinGlobals.currentApp = koinApplication.koin
            koinApplication.appDeclaration()
            koinApplication.koin.createEagerInstances()
            koinApplication
        }
    }
}
