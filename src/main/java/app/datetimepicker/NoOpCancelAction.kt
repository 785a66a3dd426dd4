/*
 * Empty singleton callback, used as the picker's default cancel handler.
 */
package app.datetimepicker

object NoOpCancelAction : () -> Unit {
    override fun invoke() {
    }
}
