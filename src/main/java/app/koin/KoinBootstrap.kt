package app.koin

import Nl.b_2
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinBootstrap {
    @JvmStatic
    fun startKoin(appDeclaration: b_2.() -> Unit): b_2 {
        // The globals object itself is the lock
        return synchronized(KoinGlobals) {
            val koinApplication = b_2()
            // The check runs inside the lock, so two concurrent callers cannot both start; the
            // second throws before touching the globals.
            if (KoinGlobals.currentApp != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            // Published before the declaration runs, so code inside appDeclaration already sees
            // the current app.
            KoinGlobals.currentApp = koinApplication.a
            koinApplication.appDeclaration()
            koinApplication.a.a()
            koinApplication
        }
    }
}
