/*
 * Holds every argument of one PaymentMethodsContent call, so that Compose can run that call again
 * with a fresh Composer. The payment logger, zone id list, two flags and seven callbacks are
 * passed through unchanged. The only values it alters are the two changed masks.
 */
package paymentscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.companyZone.CompanyZoneId
import drarador.CancelCallbackReference
import drarador.OpenDefaultPaymentScreenAction
import drarador.OpenZoneByResourceIdAction
import drarador.PaymentMethodSelectionLambda
import drarador.UpCallbackReference
import drarador.ZoneCardSelectedAction
import drarador.ZonePaymentMethodSelectedAction
import app.tracking.events.PaymentEventLogger

// Re-runs the payment methods content with the captured arguments on recomposition.
class PaymentMethodsContentRecomposer(
    private val paymentRepository: PaymentEventLogger,
    private val elvaNix: List<CompanyZoneId>,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val onSelectFirst: PaymentMethodSelectionLambda,
    private val onSelectSecond: ZonePaymentMethodSelectedAction,
    private val onSelectThird: CancelCallbackReference,
    private val onSelectFourth: UpCallbackReference,
    private val onSelectFifth: OpenZoneByResourceIdAction,
    private val onSelectSixth: ZoneCardSelectedAction,
    private val onSelectSeventh: OpenDefaultPaymentScreenAction,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // ORing 1 into the first mask sets bit 0, the Compose force flag, so this call recomposes
        // instead of being skipped; for example, changed 0b0110 becomes 0b0111. changed1 is passed
        // on without that bit.
        PaymentMethodsContent(paymentRepository, elvaNix, flagOne, flagTwo, onSelectFirst, onSelectSecond, onSelectThird, onSelectFourth, onSelectFifth, onSelectSixth, onSelectSeventh, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    }
}
