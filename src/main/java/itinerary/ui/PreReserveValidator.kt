/*
 * Decides from a chosen payment token whether a pre-reserve can proceed, and writes the answer
 * into canProceed.
 */
package itinerary.ui

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryPreReserveToken
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import androidx.compose.runtime.MutableState

internal class PreReserveValidator(
    private val itinerary: Itinerary,
    private val paymentValid: MutableState<Boolean>,
    private val canProceed: MutableState<Boolean>,
) {
    operator fun invoke(token: PaymentMethodToken) {
        val newPreReserveSelected = token.isNotBlank
        // A null itinerary token gives null rather than false, so it also blocks.
        val eligible = newPreReserveSelected && itinerary.preReserveToken?.isBlank == false
        // Ferry itineraries also need a valid payment, so paymentValid false forces false even
        // when both tokens are set.
        val newEligible = if (itinerary.isFerry && !paymentValid.value) false else eligible
        canProceed.value = newEligible
    }
}
