package app.start

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

/** The app's navigator as the screen tests hand it in: it keeps each route it is asked to open, in order, and counts its ups. */
class RecordingNavigator : NavigationHandler {
    val routes = mutableListOf<NavRoute>()
    val args = mutableListOf<List<Any>>()
    var ups = 0
    override fun navigate(navCommand: NavRoute, args: List<Any>, optionalArgs: Map<NavArg, Any?>, popUpOption: PopUpOption) { routes += navCommand; this.args += args }
    override fun clear() {}
    override fun up() { ups++ }
    override fun reset() {}
}
