package tripdetail2

class ToStateAReducer : (PaymentMethodType2) -> PaymentMethodType2 {
    override fun invoke(state: PaymentMethodType2): PaymentMethodType2 {
        // Keeps the type and always sets the flag to false.
        return PaymentMethodType2.PaymentMethodType2Placeholder(state.type, false)
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every caller.
         */
        val INSTANCE = ToStateAReducer()
    }
}
