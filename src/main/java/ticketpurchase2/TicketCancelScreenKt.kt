/*
 * Renders the ticket cancel screen. It gets the view model from Koin, collects its state, and
 * draws that state through CancelStateContent. One-shot CancelEffect events become navigation
 * callbacks or snackbar messages. The session check runs once when the screen enters composition,
 * and passes for the configured zone are reloaded on resume. Session checks and ticket cancels are
 * launched on the view model's ioCoroutineScope, not the composition's scope, so leaving the
 * composition does not cancel them.
 */
package ticketpurchase2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import scaffold.ScreenScaffold
import app.dialog4.bindCommands
import app.dialog4.retryErrorView
import app.meep.format.ErrorMessageMapper.getErrorMessage as getMessage
import app.lifecycle.ResumeEffect
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.navigation.NavigateToAddCard
import app.navigation.NavigateToOnboarding
import app.navigation.NavigateToTicketInfo
import app.navigation.TicketsScreen
import app.navigation.TravelCardConfig
import app.search.flow.TravelCardNavigateToSignInLambda
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalAppAnimations
import app.tracking.events.AddTravelCard
import app.tracking.events.InfoClick
import app.tracking.events.ProductList
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun TicketCancelScreen(
    onFinish: () -> Unit,
    onCancel: NavigateToAddCard,
    onRetry: NavigateToTicketInfo,
    onOnboarding: NavigateToOnboarding,
    onOpenLogin: TravelCardNavigateToSignInLambda
) {
    val tracker = rememberTracker(screen = ProductList.PRODUCT_LIST)
    val config = koinInject<TravelCardConfig>()
    val viewModel = koinViewModel<TicketPurchaseViewModel>()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val host = rememberSnackbarHostState()

    // Keyed on Unit, so the session check starts once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.ioCoroutineScope.launch {
            viewModel.checkSession()
        }
    }

    // Login, finish and onboarding effects hand control to the caller's callbacks. Cancel success
    // and cancel failure only show a snackbar on this screen.
    bindCommands(viewModel) { effect ->
        when (effect) {
            CancelEffect.OpenLogin -> {
                onOpenLogin()
            }
            CancelEffect.Finish -> {
                onFinish()
            }

            is CancelEffect.PurchasedTicketCancelError -> {
                // The domain error is turned into user-facing text with the Android context before
                // it reaches the snackbar host.
                host.showError(effect.error.getMessage(context))
            }

            CancelEffect.PurchasedTicketCancelSuccess -> {
                host.showSuccess(context.getString(2131953416))
            }

            CancelEffect.NavigateToOnboarding -> {
                onOnboarding()
            }

        }
    }

    ScreenScaffold(
        title = stringResource(2131952313),
        onCloseClick = onFinish,
        snackbarHostState = host,
        analyticsScreen = ProductList.PRODUCT_LIST
    ) {
        // The error view's retry reloads passes in place. The list's own cancel and retry actions
        // record a tracking event first and then navigate away through the caller.
        CancelStateContent(
            tracker = tracker,
            state = state,
            onRetry = {
                viewModel.loadPasses(config.zoneId.value)
            },
            onPurchase = { product ->
                if (product is PurchasedProduct.Ticket) {
                    viewModel.ioCoroutineScope.launch {
                        viewModel.cancelTicket(config.zoneId.value, product)
                    }
                }
            },
            onDismissError = {
                tracker.trackEvent(AddTravelCard)
                onCancel()
            },
            onRetryError = {
                tracker.trackEvent(InfoClick.instance)
                onRetry()
            }
        )
    }

    // Passes for the configured zone are fetched again each time the screen resumes, so the list
    // is refreshed after returning from another screen.
    ResumeEffect(viewModel) {
        viewModel.loadPasses(config.zoneId.value)
    }
}

@Composable
fun CancelStateContent(
    tracker: Tracker,
    state: CancelState,
    onRetry: () -> Unit,
    onPurchase: (PurchasedProduct) -> Unit,
    onDismissError: () -> Unit,
    onRetryError: () -> Unit
) {
    // The whole state is the animation target, so a switch between Default and Error, or a change
    // to the loading flag or list, runs the app's content transition.
    AnimatedContent(state, transitionSpec = LocalAppAnimations.current.contentTransition, label = "") {
        when (it) {
            is CancelState.Default -> {
                TicketsScreen(
                    analytics = tracker,
                    isLoading = it.isLoading,
                    // The list is only shown when every product is a ticket
                    purchasedTickets = if (it.purchasedProducts.all { it is PurchasedProduct.Ticket }) {
                        it.purchasedProducts.filterIsInstance<PurchasedProduct.Ticket>()
                    } else {
                        emptyList()
                    },
                    onSelect = onPurchase,
                    onCancel = onDismissError,
                    onRetry = onRetryError
                )
            }

            // Only this error branch uses onRetry, which asks the view model to load passes again.
            CancelState.Error -> {
                retryErrorView(
                    Modifier.fillMaxSize(),
                    onRetryClick = onRetry
                )
            }
        }
    }
}
