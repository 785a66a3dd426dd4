package app.paymentmethods.webview

import app.tracking.events.MyCardsEvents
import drarador.ChangeFlags

class DismissAction(private val navigator: MyCardsEvents, private val onClose: ChangeFlags) {
    operator fun invoke() {
        navigator.onDigContinue()
        onClose()
    }
}
