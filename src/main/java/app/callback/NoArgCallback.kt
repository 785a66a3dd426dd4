package app.callback

/**
 * A callback without parameters.
 */
public fun interface NoArgCallback {
    /**
     * Executes the callback.
     */
    public abstract fun execute()
}
