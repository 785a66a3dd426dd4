/*
 * Shows a parking card with the remaining time and fare for the first car leg of an itinerary. The
 * sheet takes state from a Koin-provided view model and starts the realtime observation whenever
 * the car leg's resource changes. The card appears only once both the realtime info and that
 * resource are present. ParkingInfoCard only lays out the given values.
 */
package talrarex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.reserve.ReserveToken
import ui.AppCard
import org.koin.androidx.compose.koinViewModel
import app.theme.LocalAnimationSpecs
import app.theme.LocalAppColors
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.TertiaryText
import java.util.concurrent.TimeUnit

@Composable
fun ParkingInfoSheet(modifier: Modifier, reserveToken: ReserveToken, legs: List<ItineraryLeg>?) {
    val viewModel = koinViewModel<ParkingInfoViewModel>()
    // Every new state from the view model recomposes the sheet.
    val state by viewModel.state.collectAsState()

    // Recomputed only when the info in state changes, so it always mirrors the latest successful
    // result.
    val talraRexInfo = remember(state.talraRexInfo) { state.talraRexInfo }
    // Null when legs is null, when there is no car leg, or when the first car leg has no resource.
    // Only the first car leg is used.
    val carService = remember(legs) {
        legs?.filterIsInstance<ItineraryLeg.CarLeg>()?.firstOrNull()?.resource
    }
    val visibility = talraRexInfo != null && carService != null

    // Runs again when carService changes. If an earlier observation is still active,
    // loadRealtimeInfo ignores the new resource.
    LaunchedEffect(carService) {
        loadRealtimeInfo(viewModel, reserveToken, carService)
    }

    AnimatedVisibility(
        modifier = modifier,
        visible = visibility,
        enter = LocalAnimationSpecs.current.enterFadeSpring,
        exit = LocalAnimationSpecs.current.enterSlideTween,
    ) {
        // The visibility flag does not narrow types, so this check supplies the non-null values
        // the card needs.
        if (talraRexInfo != null && carService != null) {
            ParkingInfoCard(talraRexInfo, carService)
        }
    }
}

@Composable
fun ParkingInfoCard(talraRexInfo: TalraRexInfo, carService: ItineraryLegResource) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // Decorative icon, so it is left without a content description.
                Image(painter = painterResource(R.drawable.ic_baseline_local_parking_24), contentDescription = null, modifier = Modifier.padding(end = 8.dp))

                // A long name is cut to a single line.
                BodyText(text = carService.name, color = LocalAppColors.current.materialColors.onSurface, maxLines = 1)
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // Header labels are spread to both edges so that each sits above the value in the
                // row below.
                TertiaryText(text = stringResource(id = R.string.parking_real_time_booking_bottom_sheet_remaining_time), color = LocalAppColors.current.materialColors.onSurface)
                TertiaryText(text = stringResource(id = R.string.parking_real_time_booking_bottom_sheet_fare), color = LocalAppColors.current.materialColors.onSurface)
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // Example: 135 minutes gives 2 hours, 135 minus 120 leaves 15, and the text is
                // 02:15. Totals of 100 hours or more print more than two hour digits.
                val totalTimeInMinutes = talraRexInfo.durationMinutes
                val hours = TimeUnit.MINUTES.toHours(totalTimeInMinutes)  // Obtén las horas como un entero
                val minutes = totalTimeInMinutes - TimeUnit.HOURS.toMinutes(hours)  //calcula los minutos que sobran
                CaptionText(text = String.format("%02d:%02d", hours, minutes) , color = LocalAppColors.current.info)
                CaptionText(text = talraRexInfo.price.toHuman() , color = LocalAppColors.current.info)
            }
        }
    }
}
