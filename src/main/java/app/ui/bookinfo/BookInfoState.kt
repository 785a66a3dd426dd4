/*
 * Holds the booking form's inputs as an immutable snapshot and derives two enable flags from them.
 * isSearchEnabled needs both stops, a date and a non-empty passenger list. isSubmitEnabled also
 * needs an hour, both tokens and accepted terms, but accepts an empty passenger list. updateSearch
 * copies the state with new search fields, resets hour and price, and keeps the tokens and terms
 * flag, so a changed search needs a new hour before submitting.
 */
package app.ui.bookinfo

import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.resource.StopResource
import androidx.compose.runtime.derivedStateOf
import java.time.LocalDate

data class BookInfoState(
    val date: LocalDate?,
    val selectedStopTo: StopResource?,
    val selectedStopFrom: StopResource?,
    val passengers: List<PassengerOptions>?,

    val hour : String?,
    val price: Price?,

    val preReserveToken: PreReserveToken?,
    val paymentMethodToken: PaymentMethodToken?,

    val isCheckTermsAndConditions: Boolean,

    val isLoading: Boolean
) {

    /**
     * The fields never change after construction, so derivedStateOf here just computes once per
     * instance; each copy creates its own flag.
     */
    val isSubmitEnabled = derivedStateOf {
        (passengers != null)
                && (selectedStopFrom != null)
                && (selectedStopTo != null)
                && (isCheckTermsAndConditions)
                && (date != null)
                && (hour != null)
                && (preReserveToken != null)
                && (paymentMethodToken != null)
    }

    /**
     * The isNotEmpty call runs only after the null check succeeds, because && short-circuits and
     * smart-casts passengers.
     */
    val isSearchEnabled =  derivedStateOf {
        (selectedStopTo != null)
                && (selectedStopFrom != null)
                && (passengers != null) && passengers.isNotEmpty()
                && (date != null)
    }

    // Changes the search parameters and clears the selected hour and price
    fun updateSearch(
        passengers: List<PassengerOptions>? = this.passengers,
        selectedStopFrom: StopResource? = this.selectedStopFrom,
        selectedStopTo: StopResource? = this.selectedStopTo,
        date: LocalDate? = this.date
    ): BookInfoState = copy(
        date = date,
        selectedStopTo = selectedStopTo,
        selectedStopFrom = selectedStopFrom,
        passengers = passengers,
        hour = null,
        price = null,
        paymentMethodToken = paymentMethodToken
    )

}
