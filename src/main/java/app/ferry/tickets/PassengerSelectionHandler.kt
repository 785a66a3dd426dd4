/*
 * Applies one passenger-type count change to the shared selection list: any entry of the same type
 * is removed, then the new entry is appended unless its count is zero.
 */
package app.ferry.tickets

import app.meep.domain.models.PassengerOptions

/**
 * Handles passenger selection changes
 */
class PassengerSelectionHandler(
    private val options: MutableList<PassengerOptions>
) : (PassengerOptions) -> Unit {
    override fun invoke(selected: PassengerOptions) {
        val selectedIndex = selected.count
        if (selectedIndex == 0) {
            options.removeIf { it.typeOfPassenger == selected.typeOfPassenger }
        } else {
            options.removeIf { it.typeOfPassenger == selected.typeOfPassenger }
            options.add(selected)
        }
    }
}
