/*
 * Holds the outcome of a login: either the signed-in user's info or a domain Error.
 */
package app.signup.phone

import app.meep.domain.models.user.UserLoginInfo

internal sealed interface LoginResult {
    data class Success(val userInfo: UserLoginInfo) : LoginResult

    data class Error(val error: app.meep.domain.common.state.Error) : LoginResult
}
