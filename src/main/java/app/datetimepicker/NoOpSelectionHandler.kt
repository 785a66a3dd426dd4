/*
 * Takes a DepartureType and ignores it, serving as TimeRangeDialog's default onSelect.
 */
package app.datetimepicker

object NoOpSelectionHandler : (DepartureType) -> Unit {
    override fun invoke(it: DepartureType) {}
}
