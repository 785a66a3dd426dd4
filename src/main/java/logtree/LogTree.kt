package logtree

/**
 * The app's log tree; AppLogger passes messages on to the Logger once it holds this.
 */
class LogTree private constructor() {
    companion object {
        val instance = LogTree()
    }
}
