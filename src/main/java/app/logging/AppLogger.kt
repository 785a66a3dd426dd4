/*
 * Forwards each log call to Timber's global methods, but only while tree is non-null; when it is
 * null, every call is dropped.
 */
package app.logging

import timber.log.Timber

object AppLogger {
    /**
     * This object only checks it for null and never plants it itself, so output goes to whatever
     * trees Timber has planted elsewhere.
     */
    var tree: Timber.Tree? = null

    /** The Java-style handle of this object, as callers write it. */
    val instance: AppLogger get() = this

    fun debug(message: String) {
        if (tree != null) {
            Timber.d(message)
        }
    }

    fun info(message: String) {
        if (tree != null) {
            Timber.i(message)
        }
    }

    fun logError(message: String, e: Exception?) {
        if (tree != null) {
            Timber.e(e, message)
        }
    }

    fun logThrowable(e: Throwable?) {
        if (tree != null) {
            Timber.e(e)
        }
    }

    fun logWarning(message: String) {
        if (tree != null) {
            Timber.w(message)
        }
    }

    fun logException(e: Exception?) {
        if (tree != null) {
            Timber.e(e)
        }
    }

    fun logVerbose(message: String) {
        if (tree != null) {
            Timber.v(message)
        }
    }
}
