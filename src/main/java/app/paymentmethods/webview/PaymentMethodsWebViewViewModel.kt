package app.paymentmethods.webview

import androidx.lifecycle.ViewModel
import app.meep.usecase.ApiHolder
import app.usecase.reserve.PostCancelReserveHolder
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
    val paymentMethodToken: ZonePaymentMethodToken,
    val forZones: Boolean,
    apiSource: ApiHolder,
    paymentMethods: PostCancelReserveHolder,
    private val refresher: PaymentCacheRefresher,
) : ViewModel() {

    val url = "${baseUrl}wui/${apiSource.api.getLocale()}/paymentmethods/${paymentMethodToken.value}"

    private val _result = MutableStateFlow<CreditCardAddResult?>(null)
    val result: StateFlow<CreditCardAddResult?> = _result

    /** The wallet's cached list is dropped, so it loads the user's methods again. */
    suspend fun refreshPaymentMethods() {
        refresher.clearCache()
    }

    fun onPaymentMethodsResult(result: String) {
        refresher.clearCache()
        _result.value =
            if (result == "SUCCESS") CreditCardAddResult.CreditCardAddSuccess else CreditCardAddResult.CreditCardAddError
    }
}
