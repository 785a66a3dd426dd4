/*
 * Two-outcome result of adding a credit card: success or error.
 */
package app.paymentmethods.webview

sealed class CreditCardAddResult {
    data object CreditCardAddSuccess : CreditCardAddResult()
    data object CreditCardAddError : CreditCardAddResult()
}
