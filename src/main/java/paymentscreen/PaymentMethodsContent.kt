/*
 * Composable that builds every callback of the payment methods list from shared mutable states and
 * the view model, then renders ZonePaymentMethodsContent with them. The handlers write into the
 * same MutableState objects that the screen reads, so a delete request or an error appears through
 * recomposition rather than through return values. Unlike PaymentMethodsScreen, it reads the list
 * state live from selectionState.
 */
package paymentscreen

import app.tracking.events.PaymentEventLogger
import app.tracking.events.Tracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.meep.domain.models.companyZone.CompanyZoneId
import app.settings.AppConfiguration
import app.meep.paymentmethod.PaymentMethodListState
import app.meep.paymentmethod.PaymentMethodListViewModel
import drarador.CancelCallbackReference
import drarador.PaymentMethodSelectionLambda
import app.snackbar.SnackbarsHostState

/**
 * Holds only dependencies. The handler objects are created inside invoke, during composition.
 */
internal class PaymentMethodsContent(
    private val tracker: Tracker,
    private val companyZoneIds: List<CompanyZoneId>,
    private val isSelectionEnabled: Boolean,
    private val cancelCallbackReference: CancelCallbackReference,
    private val appConfiguration: AppConfiguration,
    private val selectionState: MutableState<PaymentMethodListState>,
    private val tokenHandler: PaymentEventLogger,
    private val favouritesUiState: MutableState<FavouritesUiState?>,
    private val paymentMethodsUiState: MutableState<PaymentMethodsUiState>,
    private val viewModel: PaymentMethodListViewModel,
    private val errorState: MutableState<String?>,
    private val onPaymentMethodSelected: PaymentMethodSelectionLambda
) {
    @Composable
    operator fun invoke(snackbarHostState: SnackbarsHostState) {
        // Reading selectionState.value during composition makes a change to it recompose this
        // call. Every handler except DeleteRequestHandler is built anew on each recomposition.
        // DeleteRequestHandler is remembered, so it keeps the paymentMethodsUiState captured at
        // first composition. RetryAction gets kind 0, which makes it call viewModel.refresh().
        ZonePaymentMethodsContent(
            state = selectionState.value,
            tracker = tracker,
            companyZoneIds = companyZoneIds,
            isSelectionEnabled = isSelectionEnabled,
            provideListMode = ResolveZonePaymentType(
                tokenHandler,
                favouritesUiState,
                paymentMethodsUiState
            ),
            onAssignDefaultPaymentMethod = HandleZonePaymentMethod(
                tokenHandler,
                tracker,
                viewModel
            ),
            onPaymentMethodSelected = PaymentMethodSelectHandler(
                errorState,
                tokenHandler,
                onPaymentMethodSelected
            ),
            onPaymentMethodDelete = remember { DeleteRequestHandler(paymentMethodsUiState) },
            onPaymentMethodClick = PaymentMethodClickHandler(tokenHandler, viewModel),
            onRetryClicked = RetryAction(viewModel, 0),
            cancelCallbackReference = cancelCallbackReference,
            onShowAlert = MessageCommandHandler(viewModel)
        )
    }
}
