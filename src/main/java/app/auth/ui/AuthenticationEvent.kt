package app.auth.ui

/**
 * What a signed-in web page asks of the app through its bridge: go back, track an event, show a dialog.
 */
sealed class AuthenticationEvent {
    data object Back : AuthenticationEvent()

    data class TrackEvent(val name: String, val value: String?) : AuthenticationEvent()

    data class ShowDialog(val title: String, val subtitle: String) : AuthenticationEvent()
}
