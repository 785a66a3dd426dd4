package navgraph

import app.meep.deeplink.NavigationHandler

/** Leaves the trip history: one step back through the navigator. */
class NavigatorUpReference(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
