/*
 * Records the selected token id in the state's hour field, together with its pre-reserve token and
 * price, in a single copy.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.ui.bookinfo.BookInfoState

// Payment token handler
internal class PaymentTokenHandler(private val stateHolder: MutableState<BookInfoState>) : (String?, PreReserveToken?, Price?) -> Unit {
    override fun invoke(tokenId: String?, preReserveToken: PreReserveToken?, price: Price?) {
        // All three fields are written even when null, so null arguments clear an earlier
        // selection; no search is run.
        stateHolder.value = stateHolder.value.copy(
            hour = tokenId,
            price = price,
            preReserveToken = preReserveToken
        )
    }
}
