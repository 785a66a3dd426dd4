package searchflow

/** Opens the form that adds a payment method (the bike sheet's "payment method not found" dialog button). */
fun interface AddPaymentMethodAction {
    fun onAddPaymentMethod()
}
