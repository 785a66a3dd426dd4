/*
 * A shared no-argument function that does nothing, used as TimeRangeDialog's default
 * onDelayFinished.
 */
package app.datetimepicker

object NoOpTrigger : () -> Unit {
    override fun invoke() {}
}
