/*
 * Empty singleton callback, used as the picker's default time-selection handler.
 */
package app.datetimepicker

object NoOpSelectTimeAction : () -> Unit {
    override fun invoke() {
    }
}
