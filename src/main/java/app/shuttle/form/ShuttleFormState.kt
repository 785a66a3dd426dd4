package app.shuttle.form

import app.meep.domain.models.Passenger
import app.meep.domain.models.resource.StopResource
import app.meep.shuttle.model.ShuttleFormDataSelected

/**
 * Each state maps to exactly one screen branch; states not listed there render nothing.
 */
sealed class ShuttleFormState {

    // Onboarding shown before the form
    data object OnBoardingState : ShuttleFormState()

    // Trip selection form
    data class FormState(
        val isLoading: Boolean = false,
        val passengers: List<Passenger> = emptyList(),
        val pickUpLocations: List<StopResource> = emptyList(),
        val dropoffLocations: List<StopResource> = emptyList(),
        val selectedData: ShuttleFormDataSelected = ShuttleFormDataSelected()
    ) : ShuttleFormState()

    // Checkout of the selected trip
    data class CheckOutState(
        val isLoading: Boolean = false,
        val selectedData: ShuttleFormDataSelected = ShuttleFormDataSelected()
    ) : ShuttleFormState()

    // Offers going back to the form
    data object TryAgainState : ShuttleFormState()

    // Purchase confirmation
    data object PurchaseConfirmationState : ShuttleFormState()
}
