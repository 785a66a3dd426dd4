/*
 * Composable slot content that draws EmailInput with the email field state, the enabled flag, a
 * RetryAction and a TrackEventAction; its Composer and Int arguments are not passed on.
 */
package app.signin

import paymentscreen.RetryAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.formfields.EmailFieldState

class SignInScreenContentLambda(
    private val inputStore: EmailFieldState,
    private val enabled: Boolean,
    private val onClick: RetryAction,
    private val composer: TrackEventAction
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        return EmailInput(
            inputStore,
            enabled,
            onClick,
            composer
        )
    }
}
