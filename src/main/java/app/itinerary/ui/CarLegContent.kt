/*
 * Draws a car leg as a row with a car icon, plus a parking badge when the leg's resource has one
 * of two parking types. renderCarLeg passes only the leg's resource to renderParkingResource,
 * which accepts a null resource and then shows the car icon alone.
 */
package app.itinerary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingResourceType
import app.theme.LocalAppSpacing
import app.ui.components.CarLegIcon
import app.ui.layout2.Dimens

@Composable
fun renderCarLeg(carLeg: ItineraryLegUI.Car) {
    renderParkingResource(carLeg.resource)
}

@Composable
fun renderParkingResource(resource: ItineraryLegResource?) {
    // Null when the resource is null, which leads the check below to the no-badge path.
    val parkingResourceType = resource?.parkingResourceType
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CarLegIcon()
        // The `== true` turns a null type into false, so only AENA_PARKING and PARKING get a
        // badge; any other type shows only the car icon.
        if (parkingResourceType?.let { type ->
                arrayOf(
                    ParkingResourceType.AENA_PARKING,
                    ParkingResourceType.PARKING
                ).contains(type)
            } == true) {
            // AENA_PARKING gets the AENA drawable; PARKING, the only other type that reaches here,
            // gets the generic parking drawable.
            Image(
                painter = if (parkingResourceType == ParkingResourceType.AENA_PARKING)
                    painterResource(id = R.drawable.wl_parking_aena_filled) else
                        painterResource(id = R.drawable.wl_a_parking_filled),
                contentDescription = null,
                modifier = Modifier.size(Dimens.spacingLarge),
            )
        }
    }
}
