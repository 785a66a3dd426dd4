/*
 * Renders a fare's price, aligned to the end of its container. FarePriceDisplay picks one fare out
 * of a PriceUI and then shows one of three things: a struck-through cancelled price, nothing for a
 * plain free fare, or FareMoney. FareMoney draws optional info and promotion icons beside the
 * formatted price, with any original price and extra charges below it. It also owns the flag that
 * opens FareInfoDialog, which logs tracking events and clears that flag when it closes.
 */
package app.fares.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.Fare
import app.meep.domain.models.fares.PriceUI
import app.dialog3.TwoButtonAlertDialog
import app.tracking.events.PriceInfoDialog
import app.tracking.events.PriceInfoDialogConfirm
import app.tracking.events.PriceInfoDialogDismiss
import app.ui.LabelText
import app.ui.TertiaryText
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing
import app.meep.format.rememberTracker

@Composable
fun FareMoney(modifier: Modifier, fare: Fare?, hasPromotion: Boolean, onClick: (() -> Unit)?) {
    // This state is local and kept only across recompositions. The info icon sets it, and either
    // way out of the dialog clears it through onConfirm.
    var showInfoDialog by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.vertical),
        horizontalAlignment = Alignment.End
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.horizontal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon appears only when the fare carries price info text. A tap opens the dialog
            // and also calls the caller's optional onClick.
            fare?.farePriceInfo?.let {
                Icon(
                    painter = LocalIcons.current.Info.painter(),
                    contentDescription = stringResource(R.string.price_info),
                    modifier = Modifier.composed {
                        // Using composed lets remember keep one interaction source for each icon
                        // instance. The 16dp radius limits the ripple to the area around the small
                        // icon.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(radius = 16.dp),
                            onClick = {
                                showInfoDialog = true
                                onClick?.invoke()
                            }
                        )
                    },
                    tint = LocalColors.current.accent,
                )
            }
            if (hasPromotion) {
                Icon(
                    painter = LocalIcons.current.Promotion.painter(),
                    modifier = Modifier.size(16.dp),
                    contentDescription = null,
                    tint = LocalColors.current.promotion,
                )
            }
            // A null fare gives empty text; the text element is still drawn.
            TertiaryText(
                text = fare?.toHuman(LocalContext.current) ?: "",
                color = LocalColors.current.priceText,
            )
        }
        // Drawn with a strike-through, and only when the fare has an original price.
        fare?.originalPrice?.let {
            LabelText(
                text = it.toHuman(),
                color = LocalColors.current.originalPriceText,
                textDecoration = TextDecoration.LineThrough
            )
        }
        // Extra charges get a leading plus sign, so a charge formatted as 1,00 € reads +1,00 €.
        fare?.additionalCharges?.let {
            LabelText(
                text = "+${it.toHuman()}"
            )
        }
    }
    // The dialog is emitted outside the Column. The empty fallback only keeps the argument
    // non-null, because the dialog opens from an icon that exists only when price info is present.
    if (showInfoDialog) {
        FareInfoDialog(fare = fare?.farePriceInfo ?: "", onConfirm = { showInfoDialog = false })
    }
}

@Composable
private fun FareInfoDialog(
    fare: String,
    onConfirm: () -> Unit,
) {
    val tracker = rememberTracker()
    // Tracking runs in an effect keyed to the dialog's composition, so the screen event is sent once per display.
    LaunchedEffect(Unit) {
        tracker.trackScreen(PriceInfoDialog.PRICE_INFO_DIALOG)
    }
    // Dismissing and pressing the primary button log different events, but both end in onConfirm,
    // so every way out of the dialog resets the caller's flag.
    TwoButtonAlertDialog(
        title = stringResource(R.string.adult),
        message = fare,
        secondaryText = stringResource(R.string.close),
        onDismiss = { tracker.trackEvent(PriceInfoDialogDismiss.PRICE_INFO_DIALOG_DISMISS); onConfirm() },
        onPrimaryButtonClick = { tracker.trackEvent(PriceInfoDialogConfirm.PRICE_INFO_DIALOG_CONFIRM); onConfirm() }
    )
}

@Composable
fun FarePriceDisplay(
    modifier: Modifier = Modifier,
    price: PriceUI,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The first non-null fare wins, in this order: regular fare, hourly parking, daily parking.
    // For example, if the fare is null and both parking fares exist, the hourly fare is shown.
    val fareObject =
        price.fare ?: price.farePerHourParking ?: price.farePerDayParking
    // Branches are tried in order, so a cancelled price is struck through even when it is free. A
    // free fare that has an original price skips the empty branch and reaches FareMoney, which
    // shows the struck original. If there is no fare at all and the price is not cancelled,
    // FareMoney gets null and shows only empty text, plus the promotion icon when a promotion flag
    // is set.
    when {
        // Show cancelled state
        price.isCancelled ->
            TertiaryText(
                text = fareObject?.toHuman(LocalContext.current) ?: "",
                modifier = modifier,
                color = LocalColors.current.priceText,
                textDecoration = TextDecoration.LineThrough,
                textAlign = TextAlign.End,
            )

        // Free fare without parking price, bus transfer or original price: show nothing
        fareObject != null && fareObject.isFree && !price.hasParkingPrice() &&
            !price.isBusTransfer && fareObject.originalPrice == null ->
            Unit

        // Otherwise show the fare
        else ->
            FareMoney(
                modifier = modifier,
                fare = fareObject,
                hasPromotion = price.hasPromotion || fareObject?.hasPromotionDiscount == true,
                onClick = onClick
            )
    }
}
