/*
 * Wraps a chosen number for one passenger in a PassengerOptions, together with that passenger's
 * type and description, and forwards it to the selection handler.
 */
package app.shuttle.form

import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.TypeOfPassenger

class PassengerOptionsHandler(
    private val onSelect: PassengerOptionSelectedHandler,
    private val passenger: Passenger
) : Function1<Int, Unit> {
    public override operator fun invoke(option: Int) {
        onSelect(PassengerOptions(option, TypeOfPassenger(passenger.passengerType), passenger.description))
    }
}
