package app.navigation.destinations

import app.search.flow.UpCallbackRefD

/**
 * Back action for the packs list screen; it only forwards to the supplied callback.
 */
internal class PacksListBackAction(
    private val callback: UpCallbackRefD,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
