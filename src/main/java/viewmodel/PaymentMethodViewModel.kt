package viewmodel

/** The payment method's view model as the sign-up's finished step (app/signup/phone/PaymentMethodScreens.kt) injects it. */
typealias PaymentMethodViewModel = payment.PaymentMethodViewModel
