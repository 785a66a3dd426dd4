/*
 * Sets up one travel-card purchase screen on top of TravelCardPurchaseBase by supplying its texts,
 * tracking hooks, zone and purchase callbacks. Koin injects the tracker and the zone
 * configuration, and every zone-dependent value reads the same configured zoneId. User taps go
 * through events to analytics. A PurchaseResult passed to onResult becomes a purchase request on
 * viewModel. Both retry and dismissal reload the product list for that zone.
 */
package ticketpurchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.navigation.TravelCardConfig
import org.koin.core.component.inject
import app.tickets.purchase.PurchaseResult
import app.tickets.purchase.loadProducts
import app.tickets.purchase.ticketPurchase
import app.tickets.purchase.TravelCardPurchaseBase
import app.tickets.purchase.TravelCardPurchaseBase.ScreenEvents
import app.ui.StringText
import app.theme.LocalAppColors
import app.tracking.events.DecreaseQuantity
import app.tracking.events.EditPaymentMethod
import app.tracking.events.IncreaseQuantity
import app.tracking.events.ProductBuyContinue
import app.tracking.events.ProductBuySelectCardType
import app.tracking.events.Tracker

class TicketPurchaseItem(
    override val title: String,
    override val subtitle: String,
    override val description: String,
    override val placeHolderDropDown: String,
    override val titleDropDown: String,
    override val ticketQuantityText: String,
    override val ticketQuantityTextDescription: String,
) : TravelCardPurchaseBase() {
    /**
     * Both delegates resolve lazily on first access. The tracker is therefore first fetched when
     * an event lambda runs.
     */
    private val tracker: Tracker by inject()
    private val companyZoneConfig: TravelCardConfig by inject()

    /**
     * Each callback only sends a single tracking event.
     */
    override val events: ScreenEvents = ScreenEvents(
        onPayClicked = { tracker.trackEvent(ProductBuyContinue) },
        onSelectorClicked = { tracker.trackEvent(ProductBuySelectCardType) },
        onEditClicked = { tracker.trackEvent(EditPaymentMethod) },
        onIncreaseClicked = { tracker.trackEvent(IncreaseQuantity) },
        onDecreaseClicked = { tracker.trackEvent(DecreaseQuantity) },
    )

    /**
     * This is evaluated during construction, so it forces the TravelCardConfig injection right
     * away. A missing Koin definition fails when the object is created, not on first use.
     */
    override val zoneIds: Set<CompanyZoneId> = setOf(companyZoneConfig.zoneId)

    /**
     * Renders the passed item in the base text color, followed by the
     * ticket_purchase_description_result_error string in StringText's default color.
     */
    @Composable
    override fun renderContent(item: String) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StringText(item, color = LocalAppColors.current.textBase)
            StringText(stringResource(R.string.ticket_purchase_description_result_error))
        }
    }

    /**
     * Set to true at construction, and no callback here changes it.
     */
    override val isSuccessState: Boolean = true

    /**
     * Retry and dismiss do the same thing: reload products for the configured zone.
     */
    override fun onRetry() {
        viewModel.loadProducts(companyZoneConfig.zoneId)
    }

    override fun onDismiss() {
        viewModel.loadProducts(companyZoneConfig.zoneId)
    }

    /**
     * Passes the selected product, payment token and quantity unchanged, together with the
     * configured zone, to the view model's purchase call.
     */
    override fun onResult(purchaseProduct: PurchaseResult) {
        viewModel.ticketPurchase(
            companyZoneId = companyZoneConfig.zoneId,
            availableProduct = purchaseProduct.product,
            paymentMethodToken = purchaseProduct.paymentMethodToken,
            quantity = purchaseProduct.quantity
        )
    }

}
