package app.paymentmethods.webview

import androidx.lifecycle.ViewModel
import app.auth.UserProfileStore
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.meep.zonecard2.PaymentCacheRefresher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The zone's payment-methods web page for one zone payment method: its URL under the back end's base URL (as the top-up
 * page's, `wui/<zone>/...`), and the page's answer (the JS bridge's loadPaymentMethodList) once it has added a card.
 */
class PaymentMethodsWebViewViewModel(
    baseUrl: String,
    val token: ZonePaymentMethodToken,
    val isNewRenriNex: Boolean,
    zoneStore: UserProfileStore,
    private val paymentMethods: PaymentCacheRefresher,
) : ViewModel() {

    val url = "${baseUrl}wui/${zoneStore.getLocale()}/paymentmethods/${token.value}"

    private val _result = MutableStateFlow<CreditCardAddResult?>(null)
    val result: StateFlow<CreditCardAddResult?> = _result

    /** The wallet's cached list is dropped, so it loads the user's methods again. */
    suspend fun refreshPaymentMethods() {
        paymentMethods.clearCache()
    }

    fun onPaymentMethodsResult(result: String) {
        paymentMethods.clearCache()
        _result.value =
            if (result == "SUCCESS") CreditCardAddResult.CreditCardAddSuccess else CreditCardAddResult.CreditCardAddError
    }
}
