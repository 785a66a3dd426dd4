/*
 * Supplies a dialog's title, description, fixed close icon and two button labels to DialogItem,
 * all returned unchanged from the constructor. Each button click records its own tracking event
 * first and then runs that button's action, so the event is sent before any navigation.
 */
package app.dialog2

import app.meep.R
import app.navigation.NavigateToRouteAction
import app.tracking.events.ProductBuyResultList
import app.tracking.events.ProductBuyResultMap
import app.tracking.events.Tracker
import app.ui.compose.DialogItem
import org.koin.core.component.inject

class TwoButtonDialogItem(
    private val title: String,
    private val description: String,
    private val firstButtonText: String,
    private val secondButtonText: String,
    private val onFirstButtonClicked: NavigateToRouteAction,
    private val onSecondButtonClicked: () -> Unit
) : DialogItem() {

    private val iconRes = R.drawable.ic_close_round_dark_grey

    /**
     * Koin resolves this lazily on first access, so a Tracker only has to be available by the time
     * of the first click.
     */
    private val analytics: Tracker by inject()

    override fun getDescription(): String = description

    override fun getFirstButtonText(): String = firstButtonText

    override fun getIconRes() = iconRes

    override fun getSecondButtonText(): String = secondButtonText

    override fun getTitle() = title

    override fun onFirstButtonClick() {
        analytics.trackEvent(ProductBuyResultList.instance)
        onFirstButtonClicked.invoke()
    }

    override fun onSecondButtonClick() {
        analytics.trackEvent(ProductBuyResultMap.instance)
        onSecondButtonClicked.invoke()
    }
}
