package app.search.flow

import app.meep.deeplink.NavigationHandler

/**
 * The price-by-interval sheet's close: goes back one entry on the navigator.
 */
class PriceByIntervalsCloseReference(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
