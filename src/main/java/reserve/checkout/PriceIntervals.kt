package reserve.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.theme.LocalSpacing
import app.ui.BodyText
import app.ui.TitleText
import app.ui.buttons.labeledButton

/**
 * Written from its caller (BottomSheetMiddleLambda): the shared vehicle's price by intervals in its sheet, the first three
 * as text (toPriceIntervalText) and a button that opens the whole list (onIntervalsClicked: ScreenRoute.pricingInfo through
 * SelectPriceIntervalsAction), as VehicleSharingScreenKt's IntervalPricePerMins draws them. Without intervals it shows nothing.
 */
@Composable
fun PriceIntervals(modifier: Modifier, sharing: Sharing, onIntervalsClicked: () -> Unit) {
    if (sharing.priceByInterval.isEmpty()) return
    val context = LocalContext.current
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)) {
        TitleText(text = stringResource(R.string.scooter_checkout_price_per_min_title))
        sharing.priceByInterval.take(3).forEachIndexed { index, interval ->
            BodyText(text = interval.toPriceIntervalText(context, index))
        }
        labeledButton(text = stringResource(R.string.scooter_checkout_price_per_min_button_label), onClick = onIntervalsClicked)
    }
}
