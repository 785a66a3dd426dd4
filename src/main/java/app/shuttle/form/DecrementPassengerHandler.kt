/*
 * Sends a passenger-removal tracking event with the given passenger type and index to the Tracker;
 * no form state is read or changed here.
 */
package app.shuttle.form

import app.tracking.events.BookPassengerRemoveRoute
import app.tracking.events.Tracker

class DecrementPassengerHandler(
    private val passengerTypeRepository: Tracker
) : Function2<String, Int, Unit> {
    public override operator fun invoke(passengerType: String, index: Int) {
        passengerTypeRepository.trackEvent(BookPassengerRemoveRoute(passengerType, index))
    }
}
