/*
 * Sign-in failure body: a nullable error list and two known error codes.
 */
package app.meep.remote.models.auth

data class NetworkSignInError(
    val errors: List<String>?,
) {
    companion object {
        const val ERROR_INVALID_REQUEST = "invalid_request"
        const val ERROR_USER_NOT_FOUND = "user_not_found"
    }
}
