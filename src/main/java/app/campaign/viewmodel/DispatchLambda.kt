/*
 * Lets one lambda type draw either of two screens: kind 0 shows CityDialog, and any other kind
 * shows PaymentMethodScreen, both built from value, first and second.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import app.nav.screens.NavigateToMainAction
import app.payment.PaymentMethodScreen
import app.paymentmethod.PaymentMethodState
import app.signin.SignInErrorAction
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    val value: Any, val first: Lambda<*>, val second: Lambda<*>,
    // Compose change flags of the original call
    val flags: Int,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // The casts are checked only at runtime, so invoke throws ClassCastException when the
            // fields do not match the branch that kind selects.
            0 -> CityDialog(value as String, first as FormActions, second as FormState)
            else -> PaymentMethodScreen(value as PaymentMethodState, first as SignInErrorAction, second as NavigateToMainAction)
        }
    }
}
