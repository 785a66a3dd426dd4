/*
 * Empty singleton callback, used as the picker's default date-selection handler.
 */
package app.datetimepicker

object NoOpSelectDateAction : () -> Unit {
    override fun invoke() {
    }
}
