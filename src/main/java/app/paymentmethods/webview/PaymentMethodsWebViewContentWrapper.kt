/*
 * Class-based composable wrapper that passes its label, enabled state, click handler and close
 * handler unchanged to PaymentMethodsWebView.
 */
package app.paymentmethods.webview

import androidx.compose.runtime.Composable
import drarador.ActionHandler

class PaymentMethodsWebViewContentWrapper(
    private val label: String,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val onClose: ActionHandler,
) {
    @Composable
    operator fun invoke() {
        PaymentMethodsWebView(label, isEnabled, onClick, onClose)
    }
}
