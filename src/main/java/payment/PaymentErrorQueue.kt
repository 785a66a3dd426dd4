package payment

/**
 * The payment error queue that `app.di7.CoreModule` makes. Written from it: no built class injects it, so it declares no member
 * (wallet's listed `PaymentMethodsScreen` and `CreditCardAddResultHandler` name it as `errors.`/`payments.PaymentErrorQueue`).
 */
class PaymentErrorQueue
