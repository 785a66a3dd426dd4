/*
 * The search bar is idle, onboarding with an untyped configuration, or an active bar flagged as
 * origin or not.
 */
package app.booking.ui

/**States of the search bar.
 */
sealed class SearchBarState {

    data object Idle : SearchBarState()

    data class Onboarding(
        val configuration: Any?
    ) : SearchBarState()

    data class SearchBar(
        val isOrigin: Boolean
    ) : SearchBarState()
}
