package logger

import timber.log.Timber

/**
 * The app's log: each call goes to the planted Timber trees; Tree is the base of those trees.
 */
object Logger {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warning(message: String) = Timber.w(message)

    fun verbose(message: String) = Timber.v(message)

    fun error(e: Throwable?, message: String) = Timber.e(e, message)

    fun logThrowable(e: Throwable?) = Timber.e(e)

    fun logException(e: Exception?) = Timber.e(e)

    /**
     * A Timber tree that hands each message, its priority and throwable to logToCrashlytics.
     */
    abstract class Tree : Timber.Tree() {
        abstract fun logToCrashlytics(message: String, priority: Int, throwable: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
            logToCrashlytics(message, priority, t)
    }
}
