/*
 * Renders a titled, padded list of zone card product offers and hands a tap on any one back to the
 * caller along with that offer. OffersWithInfo walks the given list once and draws each item
 * through the imported product card composable. A sample product and a preview let the layout be
 * seen in the design tool.
 */
package app.meep.mycard.ui.compose.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.mycard.R
import app.theme.AppTheme
import spacers.VerticalSpacer
import app.ui.TitleText
import app.fares.ui.ZoneCardProductCard.showProductCard as ZoneCardProductUI

/**
 * Sample product used only by the preview; czid and finalPrice are null and imageUrl is empty, so
 * the card is shown without those values filled in.
 */
val fakeZoneCardProduct = ZoneCardProduct(
    id = ZoneCardProductId("1"),
    companyZoneId = app.meep.domain.models.companyZone.CompanyZoneId("1000"),
    czid = null,
    name = "6D_All",
    finalPrice = null,
    zoneid = 1,
    quantity = 1,
    htmlDescription = "<p>This 6-day all-inclusive plan gives you the possibility to travel and explore the Maltese islands as much as you want. Hop on and off Island Coach Lines buses anytime to visit any place of attraction.<br/>\n" +
        "Download the hoplink app and plan your journey. With over 2,000 bus stops you have limitless options on what to do and where to go.</p>\n" +
        "<p>This add-on includes:<br/>- Unlimited travel on Day and Night Services on Island Coach Lines<br/>- 1 Return trip on Gozo Fast Ferry to Gozo</p>\n" +
        "<p>Should you wish to continue exploring the island with the card even after your bundle expires, you may do so by topping up your credit by voucher or credit card through the hoplink app and continue benefiting from discounted bus rates.<br/>\n" +
        "The validity of the card starts once you validate the card for the first time on any service used. Validating of the card when using a service is obligatory. This plan is valid for 6 days.</p>",
    imageUrl = "",
    isWallet = false,
    isOpenPrice = false,
    lastStock = false,
    isPurchasable = true
)

@Preview(showBackground = true)
@Composable
private fun OffersPreview() {
    // The single-item list is enough to render one product card.
    AppTheme { OffersWithInfo(offers = listOf(fakeZoneCardProduct), onClick = {}) }
}

/**
 * Holds no state: the list and the click handler come from the caller, and nothing is remembered
 * between recompositions.
 */
@Composable
fun OffersWithInfo(offers: List<ZoneCardProduct>, onClick: (ZoneCardProduct) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        TitleText(text = stringResource(id = R.string.plan_checkout_offers_title))
        VerticalSpacer(16.dp)
        // spacedBy puts 16dp only between offers, not before the first or after the last; an empty
        // list leaves just the title and the spacer.
        Column(Modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            offers.forEach { offer ->
                Column {
                    // The lambda captures this loop's offer, so onClick receives the tapped item
                    // rather than the last one in the list; the true flag is passed to the card
                    // unchanged.
                    ZoneCardProductUI(offer, true) { onClick(offer) }
                }
            }
        }
    }
}
