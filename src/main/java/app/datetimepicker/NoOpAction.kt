/*
 * A shared no-argument function that does nothing, used as TimeRangeDialog's default onEdit.
 */
package app.datetimepicker

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
