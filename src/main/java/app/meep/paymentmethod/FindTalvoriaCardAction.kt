package app.meep.paymentmethod

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

internal class FindTalvoriaCardAction(
    private val viewModel: PaymentMethodListViewModel,
) {
    /**
     * Nothing is emitted unless loading succeeds, a TalvoriaCard zone group exists and it holds a
     * "TALVORIA_CARD" method; only the first match of each is used.
     */
    suspend fun run() {
        (viewModel.paymentMethodsLoader.loadVisibleMethods() as? Resource.Success<List<ZonePaymentMethodWithPaymentMethods>>)?.data?.let { list ->
            list.firstOrNull { grouped ->
                grouped.zonePaymentMethod.type == ZonePaymentMethod.Type.TalvoriaCard
            }?.let { grouped ->
                grouped.paymentMethods?.firstOrNull { pm ->
                    pm.paymentMethodType.value == "TALVORIA_CARD"
                }?.let { pm ->
                    viewModel.emitCommand(PaymentMethodAction.NavigateToRenrinexDetail(pm, grouped.zonePaymentMethod))
                }
            }
        }
    }
}
