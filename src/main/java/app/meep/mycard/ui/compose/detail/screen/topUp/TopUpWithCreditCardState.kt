/*
 * Holds the choices made while topping up with a credit card: the selected product, the amount for
 * an "other" product and the payment token. Each value sits in Compose state behind a privately
 * set property, so callers change it only through the set functions. isValid derives from these
 * states and the configured limits, and recomputes whenever any of them changes.
 */
package app.meep.mycard.ui.compose.detail.screen.topUp

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.meep.domain.models.Price
import app.meep.domain.models.toPriceInEur
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProduct

import app.settings.AppConfiguration

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TopUpWithCreditCardState : KoinComponent {

    /**
     * Starts at 0 EUR, so an "other" product stays invalid until an amount in range is set, unless
     * the configured minimum is 0 or less.
     */
    private var selectedOtherAmountState by mutableStateOf(0.0.toPriceInEur())
    private var selectedProductState by mutableStateOf<ZoneCardProduct?>(null)
    private var paymentMethodTokenState by mutableStateOf<PaymentMethodToken?>(null)

    /**
     * Resolved from Koin when the object is built, so Koin must already provide an
     * AppConfiguration.
     */
    private val configuration: AppConfiguration = get()

    var selectedOtherAmount: Price
        get() = selectedOtherAmountState
        private set(value) {
            selectedOtherAmountState = value
        }

    var selectedProduct: ZoneCardProduct?
        get() = selectedProductState
        private set(value) {
            selectedProductState = value
        }

    var paymentMethodToken: PaymentMethodToken?
        get() = paymentMethodTokenState
        private set(value) {
            paymentMethodTokenState = value
        }

    fun setOtherAmount(price: Price) {
        selectedOtherAmount = price
        // Passes the amount as the first argument of the final price's copy; with no product
        // selected this stays null, and a product without a final price keeps a null one.
        selectedProduct = selectedProduct?.copy(finalPrice = selectedProduct?.finalPrice?.copy(price))
    }

    fun setPaymentMethodToken(token: PaymentMethodToken) {
        paymentMethodToken = token
    }

    fun setProduct(product: ZoneCardProduct) {
        selectedProduct = product
    }

    // A product needs a payment token; an "other" product also needs an amount within the configured limits.
    val isValid: Boolean by derivedStateOf {
        when {
            selectedProduct?.isOther() == true ->
                selectedOtherAmount.value in configuration.minTopUpAmountEur..configuration.maxTopUpAmountEur
                        && !paymentMethodToken?.value.isNullOrEmpty()

            // Any other non-null product needs only a token whose value is neither null nor empty.
            selectedProduct != null -> !paymentMethodToken?.value.isNullOrEmpty()

            else -> false
        }
    }
}
