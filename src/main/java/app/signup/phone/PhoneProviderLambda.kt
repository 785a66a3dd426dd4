/*
 * Builds a new PhoneFieldState around a blank Phone and serves as the init passed to
 * rememberSaveable in PhoneScreen.
 */
package app.signup.phone

import app.meep.domain.models.Phone
import ui.formfields.PhoneFieldState

internal object PhoneProviderLambda : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState = PhoneFieldState(Phone("", ""))
}
