/*
 * Emits ShowRenrinexInfoModal when any elvaNixId entry has a Renrinex offer and the preferences
 * report eligibility, then marks the modal as shown.
 */
package itinerary.ui

import app.meep.domain.models.itinerary.Itinerary

class RenrinexOfferChecker(private val itinerary: Itinerary, private val viewModel: ItineraryViewModel) {

	suspend fun check() {
		if (itinerary.elvaNixId.none { it.hasRenrinexOffer }) return
		if (viewModel.preferences.isEligible()) {
			viewModel.emitCommand(ReserveEffect.ShowRenrinexInfoModal)
			viewModel.preferences.markShown()
		}
	}
}
