/*
 * Empty singleton callback, used as the picker's default confirm handler.
 */
package app.datetimepicker

object NoOpConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
