/*
 * Drives the purchase screen from one MutableState. Each recomposition reads purchaseFlow and
 * takes exactly one branch, while a keyed effect asks the presenter to load. bindCommands is
 * called after the when on every branch, so command handling does not depend on which state is
 * displayed. The scope and app context passed in are shared by the Success actions and the command
 * handler.
 */
package app.tickets.purchase

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dialog4.bindCommands
import app.dialog4.retryErrorView
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.navigation.NavigateToConfirmation
import app.snackbar.SnackbarsHostState
import app.ui.animation.Placeholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the purchase screen for the current [purchaseFlow] state
 * (Loading / Error / Success) and binds the view model's one-shot
 * commands via [bindCommands]. Failures show an error in the snackbar,
 * purchases navigate to the confirmation.
 */
class ScreenStateComposable(
    private val presenter: TravelCardPurchaseBase,
    private val purchaseFlow: MutableState<TicketPurchaseViewModel.TicketPurchaseState>,
    private val scope: CoroutineScope,
    private val navigateToConfirmation: NavigateToConfirmation,
    private val app: Context
) : @Composable (SnackbarsHostState) -> Unit{
    @Composable
    override fun invoke(snackbarHost: SnackbarsHostState) {
        // Keyed on the view model, so onRetry runs when this enters composition and again only if
        // that instance changes; the lazy viewModel keeps it stable per presenter.
        LaunchedEffect(presenter.viewModel) {
            presenter.onRetry()
        }
        // Binding the state to flow smart-casts it, letting the Success branch read its loading,
        // product and pre-reserve fields without casts.
        when (val flow = purchaseFlow.value) {
            is TicketPurchaseViewModel.TicketPurchaseState.Loading -> {
                Placeholder(Modifier.fillMaxWidth())
            }

            is TicketPurchaseViewModel.TicketPurchaseState.Error -> {
                retryErrorView(
                    modifier = Modifier.fillMaxSize()
                )  { presenter.onDismiss() }
            }

            is TicketPurchaseViewModel.TicketPurchaseState.Success -> {
                ticketsScreen(
                    presenter,
                    flow.loading,
                    flow.availableProducts,
                    flow.preReserveSingleTickets,
                    // Its confirm fires the pay event, then hands a picked product (none: nothing) to onResult.
                    TicketPurchaseActions(presenter, scope, navigateToConfirmation, app),
                )
            }
        }
        bindCommands<TicketPurchaseViewModel.TicketPurchaseResult>(
            presenter.viewModel
        ) { command ->
            when (command) {
                is TicketPurchaseViewModel.TicketPurchaseResult.Error -> {
                    // Launched on the captured scope so the snackbar call runs in its own
                    // coroutine rather than inside the command callback.
                    scope.launch {
                        snackbarHost.showError(command.error.getErrorMessage(app))
                    }
                }

                is TicketPurchaseViewModel.TicketPurchaseResult.TicketPurchased -> {
                    // The destination gets the purchased product from the command itself, not from
                    // the current screen state.
                    navigateToConfirmation(command.purchasedProduct)
                }
            }
        }
    }
}
