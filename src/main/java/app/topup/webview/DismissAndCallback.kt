/*
 * Calls onDigContinue on the MyCardsEvents instance first and then the close callback, in that
 * order on each invocation.
 */
package app.topup.webview

import app.tracking.events.MyCardsEvents
import navigation.UpReference

internal class DismissAndCallback(private val dialogController: MyCardsEvents, private val onClose: UpReference) : () -> Unit {
    override fun invoke() {
        dialogController.onDigContinue()
        onClose()
    }
}
