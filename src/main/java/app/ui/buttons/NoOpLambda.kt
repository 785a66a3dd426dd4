package app.ui.buttons

// Click handler that does nothing, used while a button ignores clicks.
object NoOpLambda : () -> Unit {
    /**
     * One shared instance; calling it has no effect.
     */
    override fun invoke() {}
}
