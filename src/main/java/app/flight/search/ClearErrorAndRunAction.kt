/*
 * Click handler that first records the add-flight back event with the tracker, then runs the
 * wrapped form action.
 */
package app.flight.search

import app.tracking.events.BtnDoor2gateAddFlightBack
import app.search.flow.FormActions
import app.tracking.events.Tracker

class ClearErrorAndRunAction(private val tracker: Tracker, private val action: FormActions): () -> Unit{
    override fun invoke() {
        tracker.trackEvent(BtnDoor2gateAddFlightBack.instance)
        action.invoke()
    }
}
