/*
 * Shows the screen for linking a card: a menu sheet whose first action records a back event and
 * navigates back, wrapping a form that sends the entered text to the view model's linkZoneCard
 * together with the zone payment method token. The screen collects the view model's Idle or
 * Loading state for the form. It reacts to one-shot commands by navigating when a card is created,
 * showing an error snackbar when linking fails, or passing a secret-code URL to its handler.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.tracking.events.AddCardBackEvent
import app.tracking.events.Tracker
import app.dialog4.bindCommands
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.dialog4.menuSheetContent
import app.placeholder.clickablePlaceholder
import ui.formfields.InputFieldState
import app.snackbar.rememberSnackbarHostState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun AddCardScreen(
    tracker: Tracker = koinInject(),
    zonePaymentMethodToken: String,
    navigateBack: NavigateBackAction,
    secretCodeUrlHandler: SecretCodeUrlHandler,
    cardCreatedNavigation: CardCreatedNavigation,
) {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and any link request already running.
    val viewModel = koinViewModel<AddCardViewModel>()
    // Each switch between Idle and Loading triggers a recomposition of the form below.
    val state by viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = rememberSnackbarHostState()
    val context = LocalContext.current
    // Every command emitted by linkZoneCard arrives here, and the when covers all three Command
    // subclasses.
    bindCommands(viewModel) {
        when (it) {
            is AddCardViewModel.Command.CardCreated -> cardCreatedNavigation(it.cardData)
            is AddCardViewModel.Command.AddTalvoriaCardError -> {
                // The snackbar runs in a coroutine from the composition's scope, so it is
                // cancelled if the screen leaves composition.
                coroutineScope.launch {
                    snackbarHostState.showError(it.error.getErrorMessage(context))
                }

            }
            is AddCardViewModel.Command.OpenWebView -> {
                val url=it.cardInfo.url
                // A secret-code response whose URL is null does nothing here, so the user stays on
                // the form.
                if(url!=null) {
                    secretCodeUrlHandler(url)
                }
            }
        }
    }
    // The submitted string from the form is treated as the card number when passed to
    // linkZoneCard.
    menuSheetContent(
        stringResource(2131952544),
        onFirstAction = {
            tracker.trackEvent(AddCardBackEvent)
            navigateBack()
                  },
        menuState = snackbarHostState,

        content = {
           AddCardContent(
               tracker = tracker,
               onSubmit = {
                   viewModel.linkZoneCard(zonePaymentMethodToken, it)
               },
               state = state
           )
        }
    )
}


@Composable
private fun AddCardContent(tracker:Tracker, state:AddCardViewModel.State, onSubmit:(String)->Unit){
    val focusManager = LocalFocusManager.current
    // The field state is remembered so typed input survives recomposition.
    val cardFieldState = remember {
        InputFieldState<String>({ null }, "")
    }
    val secretCodeFieldState = remember {
        mutableStateOf(false)
    }
    ConstraintLayout(modifier = Modifier.fillMaxSize().clickablePlaceholder()) {
        PaymentMethodForm(
            tracker = tracker,
            formState = cardFieldState,
            viewModel = onSubmit,
            initialTokenOption = state
        )
    }
}
