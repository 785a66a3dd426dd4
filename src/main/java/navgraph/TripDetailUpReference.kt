package navgraph

import app.meep.deeplink.NavigationHandler

/** Leaves the trip detail: one step back through the navigator. */
class TripDetailUpReference(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
