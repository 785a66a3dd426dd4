/*
 * Reacts to an itinerary choice, passed in as a plain (Itinerary) -> Unit callback, by first
 * logging a company-selection event and then handing the view model a reducer that stores the
 * itinerary.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.Itinerary
import app.tracking.events.VtcCompanySelection
import app.tracking.events.Tracker
import app.meep.util.toCompanyIds

internal class ItinerarySelectedHandler(
  private val tracker: Tracker,
  private val viewModel: ItineraryViewModel
) : (Itinerary) -> Unit {
  override fun invoke(itinerary: Itinerary) {
    tracker.trackState(
        VtcCompanySelection(
            companyId = itinerary.elvaNixId.toCompanyIds(),
        )
    )
    viewModel.updateState(
        SetItineraryReducer(itinerary)
    )
  }
}
