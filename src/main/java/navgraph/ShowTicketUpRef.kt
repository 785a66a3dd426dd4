package navgraph

import app.meep.deeplink.NavigationHandler

/** Leaves the ticket screen: one step back through the navigator, when the ticket is closed or can't be shown. */
class ShowTicketUpRef(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }

    fun back() = invoke()

    fun stop() = invoke()
}
