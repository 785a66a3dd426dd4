/*
 * Entry point of the shuttle flow. It takes the view model from Koin, collects its state, and
 * picks one screen for each state subtype. Error effects are shown as snackbars through one host
 * state, which is also passed to the form and checkout content. Callbacks send user actions back
 * into the view model, with stop loading and reservation launched on its ioCoroutineScope.
 */
package app.shuttle.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.booking.screen.BookingContent
import app.booking.ui.DispatchAction
import app.dialog4.bindCommands
import app.meep.format.ErrorMessageMapper
import org.koin.androidx.compose.koinViewModel
import app.search.flow.NavigateToMainMapAction
import app.search.flow.ToMainReference
import app.search.flow.UpNavigationReference
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState
import kotlinx.coroutines.launch

@Composable
fun ShuttleFormScreen(
    upNavigation: UpNavigationReference,
    toMain: ToMainReference,
    navigateToMain: NavigateToMainMapAction
) {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions get
    // the same view model.
    val viewModel = koinViewModel<PassengerSelectionViewModel>()
    // Recomposes on each new state emission, and the when below reads this snapshot.
    val state by viewModel.state.collectAsState()
    val snackbarHostState = rememberSnackbarHostState()
    // Needed by getErrorMessage to build the snackbar text.
    val context = LocalContext.current

    // Show one-time error effects in the snackbar
    bindCommands(viewModel) { effect ->
        when (effect) {
            is ShuttleFormEffect.MultiPlanError -> {
                SnackbarsHostState.showError(
                    state = snackbarHostState,
                    message = with(ErrorMessageMapper) { effect.error.getErrorMessage(context) }
                )
            }
            is ShuttleFormEffect.ReserveError -> {
                // Handled the same way as MultiPlanError, with the mapped message shown in the
                // same snackbar host.
                SnackbarsHostState.showError(
                    state = snackbarHostState,
                    message = with(ErrorMessageMapper) { effect.error.getErrorMessage(context) }
                )
            }
        }
    }

    // Binding state to value smart-casts it in each branch, so value.selectedData reads that
    // subtype's own field.
    when (val value = state) {
        is ShuttleFormState.OnBoardingState -> {
            StopScreenContent(
                onUpNavigation = upNavigation,
                onNavigateToForm = viewModel::navigateToForm
            )
        }

        is ShuttleFormState.FormState -> {
            ShuttleFormContent(
                upNavigation = upNavigation,
                snackBarHost = snackbarHostState,
                state = value,
                selectedData = value.selectedData,
                bookingHandler = viewModel::onSelectedDataModified,
                onSearchQueryChange = { selectedResource ->
                    viewModel.ioCoroutineScope.launch {
                        // A null selected resource passes a null routeId to loadStopsCoroutine.
                        viewModel.loadStopsCoroutine(
                            routeId = selectedResource?.id
                        )
                    }
                },
                selectPlan = { selectedPlan ->
                    viewModel.ioCoroutineScope.launch {
                        // Reserves with the form's selectedData as it was captured when this
                        // lambda was built.
                        viewModel.reserveTripCoroutine(
                            plan = value.selectedData,
                        )
                    }
                },
                updatePickup = { pickupTime ->
                    viewModel.onSelectedDataModified(pickupTime)
                }

            )
        }

        is ShuttleFormState.CheckOutState -> {
            // fetchPlans reloads stops only when both routeId and zoneId are set; for example, a
            // null zoneId skips the call entirely.
            BookingContent(
                snackBarHost = snackbarHostState,
                updatePickup = viewModel::onSelectedDataModified,
                dispatchAction = DispatchAction(1, upNavigation, viewModel),
                onFavoritesClick = toMain,
                selectedData = value.selectedData,
                fetchPlans = { _ ->
                    if (value.selectedData.routeId != null && value.selectedData.zoneId != null) {
                        viewModel.ioCoroutineScope.launch {
                            viewModel.loadStopsJob(
                                zoneId = value.selectedData.zoneId,
                                routeId = value.selectedData.routeId,
                            )
                        }
                    }
                },
                isLoading = value.isLoading
            )
        }

        is ShuttleFormState.PurchaseConfirmationState -> {
            // Both navigation targets are passed straight through to the dialog.
            ConfirmDialog(
                navigateToMainMap = navigateToMain,
                navigateToMain = toMain
            )
        }

        is ShuttleFormState.TryAgainState -> {
            // Offers going to main, or back to the form through navigateToForm.
            showActionButtons(toMain, viewModel::navigateToForm)
        }

        else -> Unit
    }
}
