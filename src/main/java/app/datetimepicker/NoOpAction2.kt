package app.datetimepicker

/**
 * Shared do-nothing default callback; invoking it has no effect.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
