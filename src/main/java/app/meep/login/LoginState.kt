/*
 * Models the failure outcomes of a login attempt, each keeping the entered user name, password and
 * the error. Two subtypes are tied to fixed API error codes, so callers can tell email or phone
 * verification problems apart from all other errors.
 */
package app.meep.login

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.ErrorCode

sealed interface LoginState {

    val userName: String
    val password: String

    data class GenericError(
        override val userName: String,
        override val password: String,
        val error: Error
    ) : LoginState

    data class EmailNotVerified(
        override val userName: String,
        override val password: String,
        val error: Error
    ) : LoginState {

        companion object {
            val errorCode = ErrorCode("EC_10271")
        }
    }

    data class PhoneNotVerified(
        override val userName: String,
        override val password: String,
        val error: Error
    ) : LoginState {

        companion object {
            val errorCode = ErrorCode("EC_80005")
        }
    }
}
