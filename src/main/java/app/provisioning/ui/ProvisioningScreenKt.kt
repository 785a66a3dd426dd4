/*
 * Renders a card-provisioning flow in Compose. ProvisioningScreen finds the hosting
 * AppCompatActivity, then builds the card-link view model, the saved address text and map state,
 * and one InAppProvisioning instance. It passes the view model's collected CardLinkState to
 * ShowProvisioningState, which picks the content for each state. User actions come back as
 * callbacks that update the saved state or call the view model and the provisioning instance.
 * Without an activity, nothing is created and the screen navigates back.
 */
package app.provisioning.ui

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog4.CardLifeCycleHandler
import app.dialog4.retryErrorView
import scaffold.ScreenScaffold
import app.meep.domain.models.paymentmethod.CardData
import app.payment.ui.CardRegistrationScreen
import app.ui.animation.AnimatedBars
import app.lifecycle.ResumeEffect
import com.talvoria.inappprovisioning.InAppProvisioning
import org.koin.androidx.compose.koinViewModel
import drarador.FavouritesScreen
import drarador.FavouritesUiState
import drarador.FavouritesViewModel
import provisioningconfig.DeploymentStrategy

/**
 * Puts CardNotLinkedBody inside the scaffold under a string-resource title, passes the screen for
 * analytics and forwards onLinkCard unchanged.
 */
@Composable
fun CardNotLinkedContent(
    screen: FavouritesScreen,
    onLinkCard: () -> Unit,
) {
    ScreenScaffold(title = stringResource(2131952851), analyticsScreen = screen) {
        CardNotLinkedBody(onLinkCard = onLinkCard)
    }
}

/**
 * Puts the SMS step inside the scaffold, passing codeSent and the three callbacks to
 * SmsVerificationBody in the same order.
 */
@Composable
fun SmsVerificationContent(
    codeSent: Boolean,
    screen: FavouritesScreen,
    onSendSms: (String?) -> Unit,
    onReceivedConfirmationCode: (String) -> Unit,
    onContinue: (String) -> Unit,
) {
    ScreenScaffold(title = stringResource(2131952836), analyticsScreen = screen) {
        SmsVerificationBody(codeSent, onSendSms, onReceivedConfirmationCode, onContinue)
    }
}

@Composable
fun ProvisioningScreen(
    screen: FavouritesScreen,
    state: FavouritesUiState,
    viewModel: FavouritesViewModel,
) {
    var context = LocalContext.current
    // The provisioning SDK is bound to the hosting activity, which may be wrapped in a themed context
    val activity: AppCompatActivity? = (context as? AppCompatActivity) ?: (context as? ContextThemeWrapper)?.baseContext as? AppCompatActivity
    if (activity != null) {
        val cardLinkViewModel = koinViewModel<CardLinkViewModel>()
        val cardLinkState by cardLinkViewModel.state.collectAsState()
        // The saver keeps only the text string, and restore builds a new AddressText from it after
        // the activity is recreated.
        val addressText by
            rememberSaveable(
                stateSaver =
                Saver<AddressText, String>(
                    save = { it.text },
                    restore = { AddressText(it) },
                ),
            ) {
                mutableStateOf(AddressText())
            }
        // Starts with no selected position, location or zoom. onSendSms later sets initialZoom,
        // the resume check reads selectedPosition, and ProvisionCompletion gets the same state
        // holder.
        val mapState =
            rememberSaveable {
                mutableStateOf(
                    MapState(
                        selectedPosition = null,
                        initialLocation = null,
                        initialZoom = null,
                    ),
                )
            }
        // remember keeps one provisioning instance across recompositions, so the resume effect,
        // card effects and callbacks all use the same object. It is built again only if the screen
        // leaves composition and comes back.
        val provisioningInstance =
            remember {
                InAppProvisioning(
                    activity,
                    "YOUR_ENTERPRISE_ID",
                    "YOUR_API_KEY",
                    DeploymentStrategy.Production,
                    ProvisionCompletion(cardLinkViewModel, context, screen, mapState),
                    StateChangeLogger()
                )
            }
        // Reads the view model's state value directly at each resume. Provisioning starts only
        // when the card is still not linked and a map position has been chosen, so coming back
        // with selectedPosition null does nothing.
        OnResumeEffect {
            val targetState = cardLinkViewModel.state.value
            if (targetState is CardLinkState.RenriNexNotLinked && mapState.value.selectedPosition != null) {
                cardLinkViewModel.provisionCard(addressText.text, provisioningInstance)
            }
        }

        // addressText is read when each effect is handled, so the handler gets the latest saved
        // address, not the one from the first composition.
        CardLifeCycleHandler(paymentViewModel = cardLinkViewModel) { effect ->
            handleCardEffect(effect, addressText.text, provisioningInstance)
        }
        // In onSendSms, a null address is saved as an empty string before the SMS request, and the
        // map zoom is set to ZoomFactor first.
        ShowProvisioningState(
            state = cardLinkState,
            screen = screen,
            onSendSms = { address ->
                addressText.text = address ?: ""
                mapState.value = mapState.value.copy(initialZoom = ZoomFactor)
                requestSmsCode(provisioningInstance, addressText.text)
            },
            onGetRenriNexStatus = cardLinkViewModel::getRenriNexStatus,
            onReceivedConfirmationCode = { code -> cardLinkViewModel.verifyLinkCard(code) },
            favouritesViewModel = viewModel,
            onShowProvisioning = { showActiveTokens(provisioningInstance) },
            favouritesState = state,
        )
    } else {
        // LaunchedEffect(Unit) runs once each time this branch enters composition, so
        // recomposition does not repeat navigateBack.
        LaunchedEffect(Unit) {
            screen.navigateBack()
        }
    }
}

@Composable
fun ShowProvisioningState(
    state: CardLinkState,
    screen: FavouritesScreen,
    onSendSms: (String?) -> Unit,
    onGetRenriNexStatus: () -> Unit,
    onReceivedConfirmationCode: (String) -> Unit,
    favouritesViewModel: FavouritesViewModel,
    onShowProvisioning: () -> Unit,
    favouritesState: FavouritesUiState,
) {
    // Idle and any state not listed here render nothing.
    when (state) {
        is CardLinkState.RenriNexNotLinked -> {
            // The link action gives the current not-linked state to the favourites view model.
            CardNotLinkedContent(screen) { favouritesViewModel.onLinkCard(state) }
        }
        is CardLinkState.SmsVerification -> {
            // The string given to continue is ignored; it only calls onShowProvisioning.
            SmsVerificationContent(state.codeSent, screen, onSendSms, onReceivedConfirmationCode) { onShowProvisioning() }
        }
        is CardLinkState.Error -> {
            // Retry fetches the status again through the view model, which can move the screen out
            // of the error state.
            retryErrorView(Modifier.fillMaxSize(), messageRes = state.message, onRetryClick = onGetRenriNexStatus)
        }
        is CardLinkState.Loading -> {
            // Loading fills the screen in white, with the bars centred both ways.
            Column(
                modifier = Modifier.fillMaxSize().background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AnimatedBars()
            }
        }
        is CardLinkState.CardLinked -> {
            // Passes null first and builds CardData from the linked card's number and expiry date.
            // Completion reports the linked state to favouritesState.
            CardRegistrationScreen(
                null,
                CardData(state.cardNumber, state.expirationDate),
                state.cardLabel,
                screen,
            ) { favouritesState.onCardLinked(state) }
        }
        is CardLinkState.Idle -> Unit
        else -> Unit
    }
}
