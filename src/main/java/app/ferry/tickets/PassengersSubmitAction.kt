/*
 * Submits the chosen passenger options in a fixed order: it passes the confirm event to onLoading,
 * hands the list to onSubmit, and only then sets the flag to false.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.tracking.events.ProductBuyPassengerConfirm

internal class PassengersSubmitAction(private val onLoading: ItemSelectionHandler, private val onSubmit: PassengersChangedHandler, private val flag: MutableState<Boolean>) : (List<PassengerOptions>) -> Unit {
    override fun invoke(passengers: List<PassengerOptions>) {
        onLoading(ProductBuyPassengerConfirm.instance)
        onSubmit(passengers)
        flag.value = false
    }
}
