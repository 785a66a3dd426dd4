/*
 * Binds a passenger options list to the confirm callback as a no-argument action.
 * PassengerCardContent uses it for its button.
 */
package app.ferry.tickets

import app.meep.domain.models.PassengerOptions

class UpdateChangedFlags(private val onConfirm: (List<PassengerOptions>) -> Unit, private val passengers: List<PassengerOptions>) : () -> Unit {
    override fun invoke() = onConfirm(passengers)
}
