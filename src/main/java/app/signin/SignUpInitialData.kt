/*
 * Holds the values carried into account creation; SubmitCreateAccount splits them between
 * navigation state and route arguments.
 */
package app.signin

import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.zone.UserCountryCode

data class SignUpInitialData(
    val isResumeSignUp: Boolean,
    val userName: String?,
    val password: String?,
    val countryCode: UserCountryCode,
    val identityCardType: Set<IdentityCardType>,
)
