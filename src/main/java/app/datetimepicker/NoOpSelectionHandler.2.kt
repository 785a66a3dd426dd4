package app.datetimepicker

/**
 * Do-nothing selection handler; the given departure type is ignored.
 */
object NoOpSelectionHandler : (DepartureType) -> Unit {
    override fun invoke(it: DepartureType) {
    }
}
