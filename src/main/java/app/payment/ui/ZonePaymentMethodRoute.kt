/*
 * Each object holds one zone payment method screen's navigation route; braced segments are path
 * arguments.
 */
package app.payment.ui

sealed class ZonePaymentMethodRoute(val route: String) {
    data object Main : ZonePaymentMethodRoute("talvoriaCardInfo")
    data object Add : ZonePaymentMethodRoute("addpecunpayCard")
    data object AddSecretCode : ZonePaymentMethodRoute("secretCode/{url}")
    /**
     * Carries two arguments: card number, then expiry date.
     */
    data object CardCreated : ZonePaymentMethodRoute("addCard/{cardNumber}/{expiredDate}")
}
