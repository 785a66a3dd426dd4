/*
 * Shows the Talvoria card screen in Compose. It reads the payment method token, card number and
 * start destination from the launching intent, and binds the navigation and finish callbacks to
 * this activity.
 */
package app.meep.mycard.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import org.koin.android.ext.android.inject
import paymentcards.source.PaymentMethodDataSource as PaymentRepository

class TalvoriaCardActivity : ComponentActivity() {
    private val paymentRepository: PaymentRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // If START_DESTINATION is missing, the screen opens talvoriaCardInfo, and a missing
            // CARD_NUMBER is passed on as null. A token object is built even when
            // PAYMENT_METHOD_TOKEN is missing, and cardToken is always null here.
            TalvoriaCardScreen(
                paymentMethodToken = ZonePaymentMethodToken(
                    intent.getStringExtra("PAYMENT_METHOD_TOKEN").orEmpty()
                ),
                cardToken = null,
                cardNumber = intent.getStringExtra("CARD_NUMBER"),
                startDestination = intent.getStringExtra("START_DESTINATION") ?: "talvoriaCardInfo",
                onNavigation = TalvoriaCardNavigation(activity = this),
                onFinish = TalvoriaCardFinish(activity = this),
            )
        }
    }
}
