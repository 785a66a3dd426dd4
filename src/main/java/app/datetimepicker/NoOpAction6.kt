/*
 * Singleton no-argument function object that ignores every call, returning Unit.
 */
package app.datetimepicker

object NoOpAction6 : () -> Unit {
    override fun invoke() {
    }
}
