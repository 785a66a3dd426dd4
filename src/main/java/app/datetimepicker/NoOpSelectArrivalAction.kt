/*
 * Empty singleton callback, used as the picker's default arrival-selection handler.
 */
package app.datetimepicker

object NoOpSelectArrivalAction : () -> Unit {
    override fun invoke() {
    }
}
