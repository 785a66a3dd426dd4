package logtree

import timber.log.Timber

/**
 * The app's log tree: once AppLogger holds it, AppLogger's messages go on to the planted Timber
 * trees; it writes nothing itself.
 */
class LogTree private constructor() : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}

    companion object {
        val instance = LogTree()
    }
}
