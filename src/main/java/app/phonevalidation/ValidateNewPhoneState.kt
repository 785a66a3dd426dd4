/*
 * UI state for the validation screen: phone, inline error and two loading flags.
 */
package app.phonevalidation

import app.meep.domain.models.Phone

data class ValidateNewPhoneState(
    val phone: Phone,
    val showCodeError: Boolean,
    val validateLoading: Boolean,
    val resendCodeLoading: Boolean,
)
