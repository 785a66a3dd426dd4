/*
 * Screen state holding a country code, unknown by default, and a loading flag.
 */
package app.signin

import app.meep.domain.models.zone.UserCountryCode

data class SignInState(

    val userCountryCode: UserCountryCode = UserCountryCode.COUNTRY_UNKNOWN,
    val isLoading: Boolean = false,

)
