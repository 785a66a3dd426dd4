/*
 * Singleton handler that accepts a DepartureType and discards it without any effect.
 */
package app.datetimepicker

object NoOpSelectionHandler2 : (DepartureType) -> Unit {
    override fun invoke(it: DepartureType) {
    }
}
