/*
 * Immutable sign-up state whose defaults describe a fresh form: empty user data, empty phone, no
 * token.
 */
package app.meep.domain.models.auth

import app.meep.domain.models.Phone

data class SignUpData(
    val signUpUserData: SignUpUserData = SignUpUserData(),
    val phone: Phone = Phone.Empty,
    val phoneToken: SignUpPhoneToken? = null,
    val step: SignUpStep = SignUpStep.AddUserInformation,
    val commercialTerms: Boolean? = null,
) {
    /**
     * Declared order puts user information before phone.
     */
    enum class SignUpStep {
        AddUserInformation,
        AddPhone,
    }
}
