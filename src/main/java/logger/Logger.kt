package logger

import timber.log.Timber

/**
 * The app's log; Tree is the base of the Timber trees it plants.
 */
object Logger {
    /**
     * A Timber tree that hands each message, its priority and throwable to logToCrashlytics.
     */
    abstract class Tree : Timber.Tree() {
        abstract fun logToCrashlytics(message: String, priority: Int, throwable: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
            logToCrashlytics(message, priority, t)
    }
}
