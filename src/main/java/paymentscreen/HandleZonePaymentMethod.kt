/*
 * Reacts to a zone payment method. It first logs the method's type with logPaymentTypeRemoved,
 * tracks OwnCardAdd when that type is TalvoriaCard, and then emits exactly one command to the view
 * model.
 */
package paymentscreen

import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.paymentmethod.PaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel
import app.tracking.events.PaymentEventLogger
import app.tracking.events.Tracker
import app.tracking.events.OwnCardAdd

class HandleZonePaymentMethod(
    private val paymentRepository: PaymentEventLogger,
    private val dismissHandler: Tracker,
    private val coroutineHost: PaymentMethodListViewModel,
) : Function1<ZonePaymentMethod, Unit> {
    override fun invoke(zonePaymentMethod: ZonePaymentMethod) {
        paymentRepository.logPaymentTypeRemoved(zonePaymentMethod.type)
        if (zonePaymentMethod.type == ZonePaymentMethod.Type.TalvoriaCard) {
            // Only TalvoriaCard tracks ZoneCardAdd as well.
            dismissHandler.trackEvent(OwnCardAdd)
        }
        // Login status picks the command: when logged in, AddCard carries this zone method;
        // otherwise NavigateToLogin is emitted and the method is not passed on.
        coroutineHost.emitCommand(if (coroutineHost.zoneRepository.api.isLoggedIn()) PaymentMethodAction.AddCard(zonePaymentMethod) else PaymentMethodAction.NavigateToLogin)
    }
}
