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
        title = item.getTitle(),
        description = item.getDescription(),
        firstButtonText = item.getFirstButtonText(),
        secondButtonText = item.getSecondButtonText(),
        onFirstButtonClicked = { item.onFirstButtonClick() },
        onSecondButtonClicked = { item.onSecondButtonClick() },
        iconResId = item.getIconRes()
    )
}
