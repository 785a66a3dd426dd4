/*
 * Shows parking details for an itinerary inside a classic view layout. Callers set legs and
 * onClickInfo, and Content then derives the parking name, the walking destination address, the
 * walk distance and duration text, and an open-status color and label. It passes these to
 * ParkingInfo.
 */
package app.meep.parking.automatic

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLeg
import formatting.distanceString
import formatting.durationString
import geocoding.AddressProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import parkinginfo.ParkingInfo
import app.theme.AppColors
import app.theme.AppTheme

class AutomaticParkingInfoView(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs),
    KoinComponent {

    private val geocoder: AddressProvider by inject()
    var onClickInfo: () -> Unit = {}
    /**
     * Held in mutableStateOf so assigning a new list recomposes Content.
     */
    var legs: List<ItineraryLeg> by mutableStateOf(emptyList())
    @Composable
    override fun Content() {
        AppTheme {
            // Only the first leg of each type is used; if either is missing, its text falls back
            // to an empty string.
            val carLeg = legs.filterIsInstance<ItineraryLeg.CarLeg>().firstOrNull()
            val walkingLeg = legs.filterIsInstance<ItineraryLeg.WalkingLeg>().firstOrNull()
            ParkingInfo(
                carLeg?.parkingResource?.name.orEmpty(),
                reverseGeocode(walkingLeg),
                walkingLeg?.let { "${it.distance.distanceString()} (${it.duration.durationString()})" } ?: "",
                carLeg?.parkingResource?.parkingService?.let {
                    // Checks run in order, so alwaysOpen beats open; a missing parking service
                    // also yields the all-day pair.
                    when {
                        it.alwaysOpen -> AppColors.openColor to R.string.all_day_opened
                        it.open -> AppColors.openColor to R.string.opened
                        !it.open -> AppColors.closedColor to R.string.closed
                        else -> AppColors.openColor to R.string.all_day_opened
                    }
                } ?: (AppColors.openColor to R.string.all_day_opened),
                { onClickInfo() }
            )
        }
    }

    /**
     * Passes the walking leg's end latitude, longitude and stored address to the geocoder; a null
     * leg yields an empty string.
     */
    private fun reverseGeocode(leg: ItineraryLeg.WalkingLeg?): String = leg?.let { geocoder.getAddress(it.to.coordinate.lat, it.to.coordinate.lon, it.to.address) } ?: ""
}
