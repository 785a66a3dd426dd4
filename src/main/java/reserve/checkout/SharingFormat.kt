/*
 * Formatting helpers for the sharing checkout. One turns a vehicle's battery level and range into
 * a coloured informative tag, and the other turns a price interval into a localized fare line.
 * Both build their text from string resources, so the first needs composition and the second an
 * Android context.
 */
package reserve.checkout

import android.content.Context
import android.icu.text.NumberFormat
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.common.models.locale.getCurrentLocale
import app.meep.domain.models.MeepResource
import app.meep.domain.models.fares.PriceByInterval
import app.button.InformativeTagModel
import app.button.Tag
import app.theme.AppTheme
import app.util2.formatDurationLabel
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun MeepResource.Item.Single.VehicleSharing.Sharing.toBatteryStatus(): InformativeTagModel? {
    // A missing battery level yields no tag at all. When a range is present, it is formatted with
    // the current locale's number format and added to the text.
    return batteryLevel?.toInt()?.let { battery ->
        val text = range?.let {
            stringResource(
                R.string.booking_battery_with_aut,
                battery,
                NumberFormat.getInstance(getCurrentLocale()).format(it),
            )
        } ?: stringResource(R.string.booking_battery, battery)

        InformativeTagModel(
            text = text,
            color = when {
                battery < 20 -> Tag.Error
                battery < 50 -> Tag.Warning
                else -> Tag.Success
            },
            icon = AppTheme.icons.batteryIcon,
        )
    }
}

fun PriceByInterval.toPriceIntervalText(context: Context, index: Int) = when {
    index == 0 && this.endMin != null -> {
        context.getString(
            R.string.cost_first_minutes,
            formatDurationLabel(context, this.endMin),
            price.toHuman(),
        )
    }
    // This branch is reached at any index when there is no end minute, including the first
    // interval. The every-suffix is appended only when intervalInMinutes is positive.
    this.endMin == null -> {
        val text = context.getString(
            R.string.cost_next_interval,
            formatDurationLabel(context, this.startMin),
            price.toHuman(),
        )
        if (this.intervalInMinutes > 0) {
            text + " " + context.getString(
                R.string.included_every,
                formatDurationLabel(context, this.intervalInMinutes),
            )
        } else {
            text
        }
    }
    else -> {
        val text = context.getString(
            R.string.cost_specific_interval,
            formatDurationLabel(context, this.startMin),
            formatDurationLabel(context, this.endMin),
            price.toHuman(),
        )

        if (this.intervalInMinutes > 0) {
            text + " " + context.getString(
                R.string.included_every,
                formatDurationLabel(context, this.intervalInMinutes),
            )
        } else {
            text
        }
    }
}
