package app.start

import app.di.definitions.Flavor
import app.stubs.backend.LocalBackend
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * What the host gives every test of the run (surefire's listener), as a device would: the app's back end, started once,
 * with the app.baseUrl setting pointing at it (each Robolectric test starts the app, whose start calls the back end), and
 * a default handler for uncaught exceptions in the place of Android's runtime handler, which Crashlytics hands them on to
 * (without one it exits the JVM). It prints them; work that outlives a test's app (its Koin is closed) ends there.
 */
class HostListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty(Flavor.BASE_URL_PROPERTY) == null) {
            System.setProperty(Flavor.BASE_URL_PROPERTY, LocalBackend.start().url)
        }
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception in thread ${thread.name}")
            e.printStackTrace()
        }
    }
}
