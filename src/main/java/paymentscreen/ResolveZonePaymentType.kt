package paymentscreen

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.isTorbeRa
import app.meep.domain.models.paymentmethod.isZaldevexFlex
import app.tracking.events.PaymentEventLogger

class ResolveZonePaymentType(
    private val paymentRepository: PaymentEventLogger,
    private val typeState: MutableState<FavouritesUiState?>,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function1<ZonePaymentMethodWithPaymentMethods, Unit> {
    override fun invoke(methods: ZonePaymentMethodWithPaymentMethods) {
        // Logged for every zone type, including types that change no state below.
        paymentRepository.logPaymentTypeSelected(methods.zonePaymentMethod.type)
        val setTypeState = SetZoneTypeState(typeState)
        val selectCardInfo = SelectCardTypeNone(selectionState)
        val type = methods.zonePaymentMethod.type
        val paymentMethods = methods.paymentMethods
        // Any type other than TalvoriaCard or TorbeRa logs only and changes neither state.
        if (type is ZonePaymentMethod.Type.TalvoriaCard) {
            selectCardInfo.invoke()
        } else if (type is ZonePaymentMethod.Type.TorbeRa) {
            // Choose the card kind from the zone cards already among the payment methods
            if (paymentMethods.filterIsInstance<PaymentMethod.ZoneCard>().any { it.isTorbeRa }) {
                // An existing Zaldevex card takes priority over flex, even when both are present.
                setTypeState.invoke(FavouritesUiState.TorbeRa)
                return
            }
            if (paymentMethods.filterIsInstance<PaymentMethod.ZoneCard>().any { it.isZaldevexFlex }) {
                setTypeState.invoke(FavouritesUiState.ZaldevexFlex)
                return
            }
            // Reached when no zone card matches either kind, including an empty payment method
            // list.
            setTypeState.invoke(FavouritesUiState.TorbeRaOrFlex)
        }
    }
}
