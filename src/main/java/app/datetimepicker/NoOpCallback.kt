/*
 * A shared no-argument function that does nothing, used as TimeRangeDialog's default onAdd.
 */
package app.datetimepicker

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
