/*
 * No-argument click action that passes the passenger's type and the position one below index to
 * the decrement handler, e.g. index 3 reports 2.
 */
package app.shuttle.form

import app.meep.domain.models.Passenger

class DecrementPassengerAction(
    private val onChange: DecrementPassengerHandler,
    private val passenger: Passenger,
    private val index: Int
) : Function0<Unit> {
    public override operator fun invoke() {
        onChange(passenger.passengerType, index - 1)
    }
}
