package drarador

/** Callback of the payment screens that opens the default payment method screen. */
typealias OpenDefaultPaymentScreenAction = () -> Unit
