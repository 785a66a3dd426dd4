package app.navigation.destinations

import app.search.flow.UpCallbackRefD

/**
 * Dismiss action for the packs tab screen; it forwards to the callback.
 */
internal class PacksListDismissAction(
    private val callback: UpCallbackRefD,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
