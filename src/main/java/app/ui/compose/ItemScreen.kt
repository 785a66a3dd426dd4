package app.ui.compose

import androidx.compose.runtime.Composable
import app.dialog4.TwoButtonDialogWithDescription
import app.navigation.NavigateToStartAction
import app.tracking.events.ProductBuyResult
import screentime.TrackScreenTime
import androidx.activity.compose.BackHandler

/**
 * Tracks screen time for the payment result, sends back presses to start, and shows a two-button
 * dialog built from the item.
 */
@Composable
internal fun showPaymentItem(item: DialogItem, action: NavigateToStartAction) {
    TrackScreenTime(screen = ProductBuyResult.PRODUCT_BUY_RESULT)

    BackHandler(onBack = { action() })

    TwoButtonDialogWithDescription(
        title = item.title(),
        message = item.description(),
        primaryButtonText = item.confirmText(),
        secondaryButtonText = item.cancelText(),
        onPrimaryButtonClick = { item.onConfirm() },
        onSecondaryButtonClick = { item.onCancel() },
        imageRes = item.iconRes()
    )
}
