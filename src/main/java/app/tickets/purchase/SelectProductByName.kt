package app.tickets.purchase

import androidx.compose.runtime.MutableState
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct

/**
 * Finds the [AvailableProduct] whose name or zone ID matches the given name.
 * Fires [TravelCardPurchaseBase.ScreenEvents.onSelectorClicked], resolves the matching product, and resets quantity to 1.
 */
class SelectProductByName(
    private val presenter: TravelCardPurchaseBase,
    private val products: List<AvailableProduct>,
    private val quantity: MutableState<Int>,
    private val selected: MutableState<AvailableProduct?>,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The selector event fires before the selection changes, even when no product matches.
        presenter.events.onSelectorClicked()
        // Ticket names win over single-ticket zone IDs; if neither matches, the selection becomes
        // null.
        selected.value = products.firstOrNull {
            it is AvailableProduct.Ticket && it.name == name
        } ?: products.firstOrNull {
            it is AvailableProduct.SingleTicket && it.companyZoneId == CompanyZoneId(name)
        }
        // Quantity resets to 1 on every pick, including a failed match.
        quantity.value = 1
    }
}
