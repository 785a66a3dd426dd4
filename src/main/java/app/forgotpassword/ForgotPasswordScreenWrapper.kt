/*
 * Composable entry point that renders ContactAlert with the given NavigateUpReference and nothing
 * else.
 */
package app.forgotpassword

import androidx.compose.runtime.Composable
import app.signin.NavigateUpReference

class ForgotPasswordScreenWrapper(private val viewModel: NavigateUpReference) {
    @Composable
    public operator fun invoke() {
        ContactAlert(viewModel)
    }
}
