/*
 * Shows a two-button alert dialog about a parking provider's special areas, with one icon-and-text
 * row per rule drawn from a SpecialAreasInfo. showSpecialAreasDialog records a screen view once,
 * then records a matching event for each button tap before calling the caller's callback.
 * showInfoRow lays out each row. The dialog keeps no state of its own, so the caller decides when
 * it is shown by composing it or not.
 */
package app.parking

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog3.TwoButtonAlertDialog
import app.meep.R
import app.theme.AppTheme
import app.tracking.events.ProviderBeforeUseAcceptEvent
import app.tracking.events.ProviderBeforeUseOkEvent
import app.tracking.events.ProviderBeforeUseShowEvent
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import app.ui.PrimaryText
import app.ui.StringText

/**
 * companyName fills both the title and the forbidden-zones text; the callbacks take no arguments,
 * so the caller learns only which action ended the dialog.
 */
@Composable
fun showSpecialAreasDialog(
    tracker: Tracker = rememberTracker(),
    info: SpecialAreasInfo,
    companyName: String,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // This runs once when the dialog enters composition, not on every recomposition of this
    // function.
    LaunchedEffect(Unit) {
        // The show event goes through trackScreen, while both button events go through trackEvent.
        tracker.trackScreen(ProviderBeforeUseShowEvent)
    }

    // A dismiss calls onOkClick directly, so it closes the dialog like the primary button but
    // records no ProviderBeforeUseOkEvent. The secondary button, labelled with the
    // detailed-tariffs text, records ProviderBeforeUseAcceptEvent and calls onCancelClick.
    TwoButtonAlertDialog(
        title = stringResource(id = R.string.pay_special_areas_title, companyName),
        primaryText = stringResource(id = R.string.ok),
        secondaryText = stringResource(id = R.string.button_detailed_tariffs),
        onDismiss = onOkClick,
        onPrimaryButtonClick = {
            tracker.trackEvent(ProviderBeforeUseOkEvent)
            onOkClick()
        },
        onSecondaryButtonClick = {
            tracker.trackEvent(ProviderBeforeUseAcceptEvent)
            onCancelClick()
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
                horizontalAlignment = Alignment.Start
            ) {
                // Rows appear in a fixed order: mandatory spots, alternative spots, forbidden
                // zones, then free time.
                if (info.hasMandatoryParkingSpots) {
                    // Titles and texts are resolved from resources during composition, so they
                    // follow the current locale.
                    showInfoRow(
                        icon = R.drawable.ic_fill_access_point_m,
                        title = stringResource(id = R.string.pay_special_areas_mandatory_spots_title),
                        text = stringResource(id = R.string.pay_special_areas_mandatory_spots_text)
                    )
                }

                if (info.hasAlternativeParkingSpots) {
                    showInfoRow(
                        icon = R.drawable.ic_fill_add_m,
                        title = stringResource(id = R.string.pay_special_areas_alternative_spots_title),
                        text = stringResource(id = R.string.pay_special_areas_alternative_spots_text)
                    )
                }

                // This row is gated by hasForbiddenZones and passes companyName into its text, the only
                // row text that takes an argument.
                if (info.hasForbiddenZones) {
                    showInfoRow(
                        icon = R.drawable.ic_ticket_no_parking,
                        title = stringResource(id = R.string.pay_special_areas_forbidden_video_title),
                        text = stringResource(
                            id = R.string.pay_special_areas_forbidden_video_text,
                            companyName
                        )
                    )
                }

                // The free-time row has no flag and always appears, so the column still has one
                // row when every flag in info is false.
                showInfoRow(
                    icon = R.drawable.ic_fill_free_m,
                    title = stringResource(id = R.string.pay_special_areas_free_time_title),
                    text = stringResource(id = R.string.pay_special_areas_free_time_text)
                )
            }
        }
    )
}

/**
 * Lays out one rule across the full width, with the icon on the left and the title above the body
 * text on the right.
 */
@Composable
private fun showInfoRow(
    @DrawableRes icon: Int,
    title: String,
    text: String
) {
    // Top alignment keeps the icon level with the title when the body text wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services,
        // leaving the title to carry the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxs)
        ) {
            // Title and body are spaced by spacing.xxs, tighter than the spacing.s gap beside the
            // icon.
            PrimaryText(text = title)
            StringText(text = text)
        }
    }
}
