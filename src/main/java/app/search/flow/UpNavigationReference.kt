package app.search.flow

import app.meep.deeplink.NavigationHandler

/**
 * Goes back one destination (the shuttle form's up navigation).
 */
class UpNavigationReference(private val navigator: NavigationHandler) : () -> Unit, java.io.Serializable {
    override fun invoke() = navigator.up()
}
