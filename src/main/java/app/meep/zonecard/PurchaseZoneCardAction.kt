/*
 * Starts a zone card purchase through the view model with a fixed product. The token is read from
 * the shared state at the moment of invocation, not at construction, so a later selection is
 * picked up.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import chargecard.ChargeCardViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class PurchaseZoneCardAction(
    private val viewModel: ChargeCardViewModel,
    private val product: ZoneCardProduct,
    private val tokenState: MutableState<PaymentMethodToken>
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.purchase(product, tokenState.getValue())
    }
}
