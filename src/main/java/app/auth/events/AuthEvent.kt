package app.auth.events

/**
 * The one-shot auth events an [AuthEventSource] sends: a token refresh failed or succeeded, or a login is required.
 */
enum class AuthEvent {
    REFRESH_TOKEN_FAILED,
    REFRESH_TOKEN_SUCCESS,
    LOGIN_REQUIRED,
}
