/*
 * Holds the request-in-progress flag and the inline phone error, which is null when there is none.
 */
package app.meep.changephone

data class RequestNewPhoneState(
    val confirmPhoneLoading: Boolean = false,
    val phoneFieldError: String? = null,
)
