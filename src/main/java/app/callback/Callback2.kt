package app.callback

/**
 * A callback without parameters.
 */
public fun interface Callback2 {
    /**
     * Executes the callback.
     */
    public abstract fun execute()
}
