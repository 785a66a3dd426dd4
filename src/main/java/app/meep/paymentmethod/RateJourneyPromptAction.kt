/*
 * Sets isRmjTripValorated to true when the user session reports the fixed advertise id as
 * valorated. A false answer emits nothing, so any earlier value stays.
 */
package app.meep.paymentmethod

import app.meep.domain.models.advertise.AdvertiseId

internal class RateJourneyPromptAction(
    private val viewModel: PaymentMethodListViewModel,
) {
    suspend fun run() {
        val advertiseId = AdvertiseId("rate-my-journey-tj")
        val isOfferValorated = viewModel.userSession.isOfferValorated(advertiseId)
        if (isOfferValorated) {
            viewModel.emitState(
                viewModel.currentState.copy(
                    isRmjTripValorated = true,
                ),
            )
        }
    }
}
