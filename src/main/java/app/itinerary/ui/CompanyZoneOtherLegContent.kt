/*
 * Draws a company-zone leg of the Other kind as the zone's remote icon, with a discount badge over
 * its top-start corner when the leg's promotion discount is valid. renderCompanyZoneOtherLeg takes
 * the icon URL, the accessibility text from the transport type and the badge flag from the leg,
 * then passes them to renderOtherLegContent.
 */
package app.itinerary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.image.RemoteImage
import app.meep.R
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.icons.zoneIcon
import app.ui.layout2.Dimens

@Composable
fun renderCompanyZoneOtherLeg(otherLeg: ItineraryLegUI.CompanyZoneLegUI.Other) {
    val url = otherLeg.companyZone.zoneIcon().url
    val contentDescription = stringResource(otherLeg.transportType.stringResId)
    // A missing promotion counts as no discount, so the badge stays hidden.
    val showIcon = otherLeg.promotionDiscount?.isValid() ?: false
    renderOtherLegContent(url, contentDescription, showIcon)
}

@Composable
fun renderOtherLegContent(iconUrl: String, contentDescription: String?, showIcon: Boolean) {
    Box(
        modifier = Modifier,
    ) {
        RemoteImage(
            iconUrl,
            contentDescription = contentDescription,
            modifier = Modifier.size(Dimens.spacingLarge),
        )
        // Box draws its children in order, so the badge is painted on top of the icon.
        if (showIcon) {
            Image(
                painterResource(R.drawable.discount),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
            )
        }
    }
}
