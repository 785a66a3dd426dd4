package payment

import android.content.Context

/**
 * Whether the payment card offer may still be shown to the user: it is, until it has been marked shown once.
 */
class PaymentSource(context: Context) {
    private val preferences = context.getSharedPreferences("payment_source", Context.MODE_PRIVATE)

    fun isEligible(): Boolean = !preferences.getBoolean(KEY_SHOWN, false)

    fun markShown() {
        preferences.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    private companion object {
        const val KEY_SHOWN = "offer_shown"
    }
}
