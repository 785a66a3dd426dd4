package app.logging

import logger.Logger
import logtree.LogTree

object AppLogger {
    var tree: LogTree? = null

    /**
     * Every call is a no-op until a tree is assigned, so logging before setup is lost.
     */
    fun debug(message: String) {
        if (tree != null) {
            Logger.debug(message)
        }
    }

    fun info(message: String) {
        if (tree != null) {
            Logger.info(message)
        }
    }

    /**
     * The exception may be null; it is passed to the logger as is, before the message.
     */
    fun logError(message: String, e: Exception?) {
        if (tree != null) {
            Logger.error(e, message)
        }
    }

    fun logThrowable(e: Throwable?) {
        if (tree != null) {
            Logger.logThrowable(e)
        }
    }

    fun logWarning(message: String) {
        if (tree != null) {
            Logger.warning(message)
        }
    }

    fun logException(e: Exception?) {
        if (tree != null) {
            Logger.logException(e)
        }
    }

    fun logVerbose(message: String) {
        if (tree != null) {
            Logger.verbose(message)
        }
    }
}
