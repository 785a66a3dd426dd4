/*
 * Commands passed to the sign-in view model's emitCommand. They cover login success with the
 * credentials used, login failure, opening account creation with a country code and identity card
 * types, a failed account check, and the result of sending a verification email.
 */
package app.signin

import app.meep.domain.common.state.Error
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.zone.UserCountryCode
import app.meep.login.LoginState

sealed interface SignUpCommand {
    /**
     * Carries the credentials used and whether they came from saved credentials.
     */
    data class Success(
        val username: String,
        val password: String,
        val isFromSavedCredentials: Boolean,
    ) : SignUpCommand

    data class Failure(
        val error: LoginState,
    ) : SignUpCommand

    data class CreateAccount(
        val userCountryCode: UserCountryCode,
        val identityCardTypes: Set<IdentityCardType>,
    ) : SignUpCommand

    data class CreateAccountCheckFailure(
        val error: Error,
    ) : SignUpCommand

    data object SendVerifyEmailSuccess : SignUpCommand

    data class SendVerifyEmailFailure(
        val error: Error,
    ) : SignUpCommand
}
