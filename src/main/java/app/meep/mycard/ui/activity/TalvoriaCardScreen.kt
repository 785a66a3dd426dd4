package app.meep.mycard.ui.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.payment.ui.ZonePaymentMethodScreen

/**
 * [TalvoriaCardActivity]'s bank card flow: the card's NavHost ([ZonePaymentMethodScreen]) from [startDestination], for the
 * zone payment method [paymentMethodToken]; [onNavigation] leaves it, [onFinish] ends it once the card is registered.
 */
@Composable
fun TalvoriaCardScreen(
    paymentMethodToken: ZonePaymentMethodToken,
    cardToken: String?,
    cardNumber: String?,
    startDestination: String,
    onNavigation: () -> Unit,
    onFinish: () -> Unit,
) = ZonePaymentMethodScreen(
    zonePaymentMethodToken = paymentMethodToken.value,
    paymentMethodTrackingId = cardToken.orEmpty(),
    screenTitle = cardNumber.orEmpty(),
    onBack = onNavigation,
    onFinish = onFinish,
    startDestination = startDestination,
)

/** Leaves the card's flow: the activity closes. */
class TalvoriaCardNavigation(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** Ends the card's flow with the card registered: the activity closes with an OK result. */
class TalvoriaCardFinish(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
