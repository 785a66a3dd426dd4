package app.meep.domain.models.provider

/**
 * This is the status of the user with the theoretical provider. So it serves values:
 * * UNKNOWN: we don't support the current information offered by the API
 *
 * The field signUpStatus may be used to override/adapt the contents that is being displayed.
 */
enum class SignUpStatus {
    // this CompanyZone has no provider
    NO_NEEDED,

    // this CompanyZone cannot be rendered in the app (yet)
    UNKNOWN,

    /* v---- On/Off CompanyZone ----v */

    // user has never registered and/or the CompanyZone requires registering each time
    UNREGISTERED,

    // user has started a register but hasn't waited to finish it
    WAITING_FOR_CONFIRMATION,

    // user has started a registration process and is waiting
    PENDING_FOR_VALIDATION,

    // user is registered with CompanyZone (if needed) but not logged in
    REGISTERED,

    // user is logged in with CompanyZone
    LOGGED_IN,
}
