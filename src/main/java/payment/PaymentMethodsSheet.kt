package payment

/** Whether PaymentMethodContent shows the popup wallet's payment methods sheet. */
sealed class PaymentMethodsSheet {
    data object Hidden : PaymentMethodsSheet()
    data object Visible : PaymentMethodsSheet()
}
