/*
 * Renders ZonePaymentMethodsContent from a fixed list state and from handlers the caller has
 * already built, so it does no wiring of its own. The state is a plain value, not a MutableState,
 * so this object shows the snapshot it was created with, and a new state needs a new instance.
 */
package paymentscreen

import app.tracking.events.Tracker
import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.paymentmethod.PaymentMethodListState
import drarador.CancelCallbackReference

/**
 * The delete callback is taken as a plain function type, so any (PaymentMethod) -> Unit can be
 * supplied, not only DeleteRequestHandler.
 */
internal class PaymentMethodsScreen(
    private val state: PaymentMethodListState,
    private val tracker: Tracker,
    private val companyZoneIds: List<CompanyZoneId>,
    private val isSelectionEnabled: Boolean,
    private val resolveZonePaymentType: ResolveZonePaymentType,
    private val handleZonePaymentMethod: HandleZonePaymentMethod,
    private val paymentMethodSelectHandler: PaymentMethodSelectHandler,
    private val deleteRequestHandler: (PaymentMethod) -> Unit,
    private val paymentMethodClickHandler: PaymentMethodClickHandler,
    private val retryAction: RetryAction,
    private val cancelCallbackReference: CancelCallbackReference,
    private val messageCommandHandler: MessageCommandHandler
) {
    @Composable
    operator fun invoke() {
        // Each argument is passed through unchanged. What a retry does is decided at run time by
        // retryAction's kind.
        ZonePaymentMethodsContent(
            state = state,
            tracker = tracker,
            companyZoneIds = companyZoneIds,
            isSelectionEnabled = isSelectionEnabled,
            provideListMode = resolveZonePaymentType,
            onAssignDefaultPaymentMethod = handleZonePaymentMethod,
            onPaymentMethodSelected = paymentMethodSelectHandler,
            onPaymentMethodDelete = deleteRequestHandler,
            onPaymentMethodClick = paymentMethodClickHandler,
            onRetryClicked = retryAction,
            cancelCallbackReference = cancelCallbackReference,
            onShowAlert = messageCommandHandler
        )
    }
}
