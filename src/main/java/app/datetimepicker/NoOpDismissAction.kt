/*
 * A shared no-argument function that does nothing, used as TimeRangeDialog's default onDelete.
 */
package app.datetimepicker

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
