/*
 * Closing action that reports the continue event first, then calls onClose.
 */
package app.paymentmethods.webview

import app.tracking.events.MyCardsEvents

class DismissAction(private val navigator: MyCardsEvents, private val onClose: () -> Unit) {
    operator fun invoke() {
        navigator.onDigContinue()
        onClose()
    }
}
