/*
 * Computes the web page address for a top-up or a voucher flow from the base URL, the locale, the
 * method and the payment token.
 */
package app.topup.webview

import zone2.RepositoryHolder
import app.usecase.reserve.ZoneChangeUseCase
import viewmodel.BaseViewModel

class TopUpViewModel(
    baseUrl: String,
    paymentMethodToken: String,
    topUpMethod: ActionState,
    repositoryHolder: RepositoryHolder,
    val repository: ZoneChangeUseCase,
) : BaseViewModel<Unit, TopUpEvent>(Unit) {

    /**
     * No slash is added after baseUrl, so it must end with one; for example, locale en with
     * VOUCHER and token abc gives baseUrl + "wui/en/voucher/abc".
     */
    val url = "${baseUrl}wui/${repositoryHolder.repository.getLocale()}/${if (topUpMethod == ActionState.VOUCHER) "voucher" else "topup"}/$paymentMethodToken"
}
