/*
 * Shows a padded, titled surface that lists zone card products, one ProductPurchaseDetailInfo per
 * offer in list order, and reports which offer was tapped through the caller's onClick. The list
 * and the callback both come from the caller and nothing here holds state, so recomposing with a
 * new list simply redraws it. A preview renders the block inside the app theme with one sample
 * product.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import app.theme.AppTheme as MeepAppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import spacers.VerticalSpacer
import app.ui.StringText

/**
 * The click handler does nothing, so tapping in the preview has no effect.
 */
@Preview
@Composable
fun OffersPreview() {
    MeepAppTheme {
        OffersWithInfo(
            offers = listOf(fakeZoneCardProduct),
            onClick = {})
    }
}

/**
 * The modifier goes only to the outer Surface, and the 16dp padding is applied inside it. An empty
 * offers list still shows the title and the spacer.
 */
@Composable
fun OffersWithInfo(
    offers: List<ZoneCardProduct>,
    modifier: Modifier = Modifier,
    onClick: (product: ZoneCardProduct) -> Unit
) {
    Surface(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            StringText(
                text = stringResource(id = R.string.offers_block_title)
            )
            VerticalSpacer(16.dp)
            // spacedBy adds 16dp only between offers, so three offers get two gaps. The gap above
            // the first offer comes from the spacer.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                offers.forEach { offer ->
                    Column {
                        // The lambda captures this iteration's offer, so each tap reports its own
                        // product to onClick.
                        ProductPurchaseDetailInfo(
                            productModel = offer,
                            onOfferClickLambd = {
                                onClick(offer)
                            }
                        )
                    }
                }
            }
        }
    }
}

// Sample product shown in the preview.
val fakeZoneCardProduct = ZoneCardProduct(
    id = ZoneCardProductId("1"),
    name = "6D_All",
    description = "<p>This 6-day all-inclusive plan gives you the possibility to travel and explore " +
        "the Maltese islands as much as you want. Hop on and off Example Transit buses " +
        "anytime to visit any place of attraction.<br/>\nDownload the Ridewell app and plan your " +
        "journey. With over 2,000 bus stops you have limitless options on what to do and where to " +
        "go.</p>\n" +
        "<p>This add-on includes:<br/>- Unlimited travel on Day and Night Services on Example " +
        "Transit<br/>- 1 Return trip on Gozo Fast Ferry to Gozo</p>\n" +
        "<p>Should you wish to continue exploring the island with the card even after your " +
        "bundle expires, you may do so by topping up your credit by voucher or credit card " +
        "through the Ridewell app and continue benefiting from discounted bus rates.<br/>\n" +
        "The validity of the card starts once you validate the card for the first time on any " +
        "service used. Validating of the card when using a service is obligatory. This plan is valid " +
        "for 6 days.</p>",
    where = "",
    amount = "1000",
    isRegistered = null
)
