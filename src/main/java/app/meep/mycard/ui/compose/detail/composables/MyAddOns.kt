/*
 * Renders a card's add-ons section as a padded column with a title over a list of purchased
 * products. Each product is shown through showPurchasedCard, and a tap on it is reported to the
 * caller together with that product. A sample product and a preview render the section under the
 * app theme with two copies of the sample that differ only in their expiration date.
 */
package app.meep.mycard.ui.compose.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.fares.ui.ZoneCardPurchasedCard.showPurchasedCard
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.meep.mycard.R
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.theme.AppTheme as showContent

import java.time.LocalDate

/**
 * Public preview sample. Its description is HTML with paragraph and line-break tags held in a
 * Kotlin string, and copy() makes variants from it, as the preview below does.
 */
val fakeZoneCardPurchasedProduct = ZoneCardPurchasedProduct(
    id = ZoneCardProductId("1"),
    name = "6D_All",
    htmlDescription = "<p>This 6-day all-inclusive plan gives you the possibility to travel and " +
        "explore the Maltese islands as much as you want. Hop on and off Malta Public Transport " +
        "buses anytime to visit any place of attraction.<br/>\n" +
        "Download the zaldevex app and plan your journey. With over 2,000 bus stops you have " +
        "limitless options on what to do and where to go.</p>\n" +
        "<p>This add-on includes:<br/>" +
        "- Unlimited travel on Day and Night Services on Malta Public Transport<br/>" +
        "- 1 Return trip on Gozo Fast Ferry to Gozo</p>\n" +
        "<p>Should you wish to continue exploring the island with the card even after your bundle " +
        "expires, you may do so by topping up your credit by voucher or credit card through " +
        "the zaldevex app and continue benefiting from discounted bus rates.<br/>\n" +
        "The validity of the card starts once you validate the card for the first time on any " +
        "service used. Validating of the card when using a service is obligatory. " +
        "This plan is valid for 6 days.</p>",
    imageUrlValid = "",
    imageUrlExpired = "",
    expirationDate = LocalDate.of(2030, 10, 11)
)

@Composable
@Preview
private fun MyAddOnsPreview() {
    // showContent is AppTheme under an import alias, so the preview takes on the app's theme.
    showContent {
        // The two entries differ only in expiration date, one later and one earlier, so both
        // states can be compared side by side. The empty lambda ignores taps.
        MyAddOnsWithInfo(
            listOf(
                fakeZoneCardPurchasedProduct,
                fakeZoneCardPurchasedProduct.copy(expirationDate = LocalDate.of(2020, 10, 11))
            ),
            {}
        )
    }
}

/**
 * Keeps no state of its own. Products are drawn in the given list order with no sorting or
 * filtering, and an empty list still shows the title and spacer.
 */
@Composable
fun MyAddOnsWithInfo(addOns: List<ZoneCardPurchasedProduct>, onClick: (ZoneCardPurchasedProduct) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OverlineText(stringResource(R.string.my_section_my_addons_title))
        FixedSpacer(height = 16.dp)
        // The inner column makes spacedBy put 16dp only between product cards, apart from the
        // fixed 16dp spacer under the title.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each card is enabled, and its lambda captures its own product, so onClick receives
            // exactly the card that was tapped.
            addOns.forEach { product ->
                showPurchasedCard(
                    zoneCardPurchasedProduct = product,
                    enabled = true,
                    onClick = { onClick(product) }
                )
            }
        }
    }
}
