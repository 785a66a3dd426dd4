package app.confirmcode

/** Zero-arg lambda that passes [argument] to [callback] when invoked. */
class BoundCallbackAction(
    private val callback: (Any?) -> Unit,
    private val argument: Any?
) : () -> Unit {
    /**
     * The same bound argument is passed on every call, including null.
     */
    override fun invoke() { callback(argument) }
}
