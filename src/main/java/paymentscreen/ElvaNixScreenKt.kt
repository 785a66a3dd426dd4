package paymentscreen

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.window.DialogProperties
import analytics.CardAnalytics
import analytics.CardDialogShown
import analytics.CompanyInfoEvent
import analytics.PaymentInfoEvent
import analytics.ScreenAnalytics
import analytics.ZoneInfoEvent
import analytics.ZonePaymentMethodsScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.settings.AppConfiguration
import designsystem.EmptyStateAction
import emptystate.EmptyStateView
import designsystem.MessageView
import scaffold.ScreenScaffold
import dialogs.AppAlertDialog
import dialogs.DialogIllustrationSize
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paymentmethod.PaymentMethodListEvents
import app.meep.paymentmethod.PaymentMethodListState
import app.meep.paymentmethod.PaymentMethodListViewModel
import paymentmethod.ZoneInfoContent
import paymentmethod.ZoneInfoData
import drarador.CancelCallbackReference
import drarador.OpenDefaultPaymentScreenAction
import drarador.OpenZoneByResourceIdAction
import drarador.PaymentMethodSelectionLambda
import drarador.UpCallbackReference
import drarador.ZoneCardSelectedAction
import drarador.ZonePaymentMethodSelectedAction
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalIllustrations
import uicommon.rememberScreenAnalytics
import uicommon.toErrorMessage
import zonepaymentmethods.ZonePaymentMethodList

@Composable
fun ErrorStateContent(type: FavouritesUiState, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties()) {
        // The branch is picked by ordinal: 0 shows company info, 1 payment info and 2 zone info.
        // Any other ordinal opens an empty dialog that closes only through onDismissRequest, so
        // reordering or adding constants changes which content appears.
        when (type.ordinal) {
            0 -> {
                val data = ZoneInfoData(
                    stringResource(2131952684),
                    stringResource(2131952683),
                    stringResource(2131952682),
                    2131231762,
                    CompanyInfoEvent
                )
                ZoneInfoContent(data, onDismiss)
            }

            1 -> {
                val data = ZoneInfoData(
                    stringResource(2131952690),
                    stringResource(2131952689),
                    stringResource(2131952688),
                    2131231768,
                    PaymentInfoEvent
                )
                ZoneInfoContent(data, onDismiss)
            }

            2 -> {
                val data = ZoneInfoData(
                    stringResource(2131952687),
                    stringResource(2131952686),
                    stringResource(2131952685),
                    2131231763,
                    ZoneInfoEvent
                )
                ZoneInfoContent(data, onDismiss)
            }

            else -> {}
        }
    }
}

/**
 * This screen hosts the zone payment-method list. It keeps the dialog, info and message state
 * locally and sends actions to the view model or to the navigation callbacks.
 */
@Composable
fun ElvaNixScreen(
    caLogger: CardAnalytics = koinInject(),
    elvaNixId: List<String>,
    isRoleDataAvailable: Boolean,
    permissionsLoaded: Boolean,
    onAddPaymentMethod: PaymentMethodSelectionLambda,
    onSelectIdMethod: ZonePaymentMethodSelectedAction,
    onUpCallbackReference: CancelCallbackReference,
    onCallbackReferenceHost2: UpCallbackReference,
    openZoneByResourceIdAction: OpenZoneByResourceIdAction,
    onCallbackReferenceHost: ZoneCardSelectedAction,
    onCallbackHost2: OpenDefaultPaymentScreenAction,
) {
    val appLogger = rememberScreenAnalytics(ZonePaymentMethodsScreen)
    val paymentMethodViewModel: PaymentMethodListViewModel = koinViewModel()
    val snackbarHostState = rememberSnackbarHostState()
    val appConfiguration: AppConfiguration = koinInject()
    // Null means no info dialog. A non-null value opens ErrorStateContent until its dismiss sets
    // this back to null.
    var uiState: FavouritesUiState? by remember { mutableStateOf(null) }
    // None means no dialog is shown. Every dialog callback below resets the value to None, so only
    // one dialog is visible at a time.
    var dialog: FavouritesViewModel by remember { mutableStateOf<FavouritesViewModel>(FavouritesViewModel.None) }
    // An empty or blank string hides the full-screen message. Any non-blank text covers the
    // content until it is retried.
    var message: String by remember { mutableStateOf("") }
    val state by paymentMethodViewModel.state.collectAsStateWithLifecycle()

    // The event handlers only switch the dialog state. The when block below then decides what to
    // render.
    PaymentMethodListEvents(
        paymentMethodViewModel,
        appLogger,
        null,
        snackbarHostState,
        onSelectIdMethod,
        onCallbackReferenceHost,
        onCallbackHost2,
        { dialog = FavouritesViewModel.Notice },
        { dialog = FavouritesViewModel.CardConfirmation(it) },
        { dialog = FavouritesViewModel.PaymentMethodConfirmation(it) },
        { appLogger.track(it) }
    )

    ScreenScaffold(
        title = stringResource(2131952664),
        onNavigationClick = { if (permissionsLoaded) onCallbackReferenceHost2() },
        showNavigation = permissionsLoaded,
        snackbarsHostState = snackbarHostState,
    ) {
        ElvaNixContent(
            state = state,
            analytics = appLogger,
            elvaNixId = elvaNixId,
            isRoleDataAvailable = isRoleDataAvailable,
            onZoneClick = { zone -> paymentMethodViewModel.selectZone(zone, appConfiguration) },
            onShowDialog = { dialog = it },
            onShowInfo = { uiState = it },
            onShowMessage = { message = it },
            onCardToken = { caLogger.trackCardToken(it) },
            onRetry = { paymentMethodViewModel.reload() },
            onBack = onUpCallbackReference,
            onAddPaymentMethod = { onAddPaymentMethod() },
        )
    }

    uiState?.let { favouritesUiState ->
        ErrorStateContent(favouritesUiState) { uiState = null }
    }

    // Each branch below runs during composition, so any tracking call placed directly in a branch
    // repeats on every recomposition while that dialog is shown. Here the card token is tracked
    // once at composition and again on confirm.
    when (val current = dialog) {
        is FavouritesViewModel.CardTokenConfirmation -> {
            caLogger.trackCardToken(current.card.token)
            AppAlertDialog(
                title = stringResource(2131953015),
                text = stringResource(2131951903),
                confirmText = stringResource(2131952089),
                onDismissRequest = { dialog = FavouritesViewModel.None },
                onConfirm = {
                    paymentMethodViewModel.confirmCard(current.card)
                    caLogger.trackCardToken(current.card.token)
                    dialog = FavouritesViewModel.None
                },
                onDismiss = {
                    caLogger.clearCardToken()
                    dialog = FavouritesViewModel.None
                },
            )
        }

        is FavouritesViewModel.CardNotUsable -> {
            AppAlertDialog(
                title = stringResource(2131952540),
                text = stringResource(2131952539),
                illustration = LocalIllustrations.current.card,
                illustrationSize = DialogIllustrationSize.LARGE,
                confirmText = stringResource(2131952287),
                dismissText = stringResource(2131952563),
                onDismissRequest = { dialog = FavouritesViewModel.None },
                onConfirm = {
                    appLogger.track(CardDialogShown)
                    dialog = FavouritesViewModel.None
                },
                onDismiss = {
                    dialog = FavouritesViewModel.None
                    openZoneByResourceIdAction()
                },
            )
            // This call sits in the composable body rather than in an effect, so it fires on the
            // first display and again on every later recomposition of this branch.
            appLogger.track(CardDialogShown)
        }

        is FavouritesViewModel.CardConfirmation -> {
            AppAlertDialog(
                title = stringResource(2131952115),
                text = stringResource(2131951903),
                confirmText = stringResource(2131953067),
                onDismissRequest = { dialog = FavouritesViewModel.None },
                onConfirm = {
                    caLogger.clearCardToken()
                    paymentMethodViewModel.confirmCardSelection(current)
                    dialog = FavouritesViewModel.None
                },
                onDismiss = {
                    caLogger.clearCardToken()
                    dialog = FavouritesViewModel.None
                },
            )
            // This is tracked during composition like the other branches, so the count follows
            // recompositions, not dialog openings.
            appLogger.track(CardDialogShown)
        }

        is FavouritesViewModel.PaymentMethodConfirmation -> {
            AppAlertDialog(
                title = stringResource(2131952115),
                text = stringResource(2131953247),
                confirmText = stringResource(2131953067),
                onDismissRequest = { dialog = FavouritesViewModel.None },
                onConfirm = {
                    paymentMethodViewModel.confirmPaymentMethod(current)
                    dialog = FavouritesViewModel.None
                },
                onDismiss = { dialog = FavouritesViewModel.None },
            )
            // Composition-time tracking, same as the card branches, so it repeats whenever this
            // branch recomposes.
            appLogger.track(CardDialogShown)
        }

        is FavouritesViewModel.Notice -> {
            // Keyed on Unit, the reload runs once each time the Notice branch enters composition.
            // Leaving and reopening Notice starts it again, but recomposing while it is shown does
            // not.
            LaunchedEffect(Unit) {
                paymentMethodViewModel.reload()
            }
            AppAlertDialog(
                title = stringResource(2131952679),
                text = stringResource(2131952678),
                confirmText = stringResource(2131952677),
                onDismissRequest = { dialog = FavouritesViewModel.None },
                onConfirm = { dialog = FavouritesViewModel.None },
            )
        }

        else -> {}
    }

    // The overlay is drawn after the scaffold and dialogs, so it covers them. Retry clears the
    // message before reloading, so a failed reload needs a new non-blank message to show it again.
    if (message.isNotBlank()) {
        MessageView(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.materialColors.surface, RectangleShape),
            illustration = LocalIllustrations.current.error,
            title = stringResource(2131952281),
            message = message,
            buttonText = stringResource(2131953439),
            onButtonClick = {
                message = ""
                paymentMethodViewModel.reload()
            },
            secondaryButtonText = stringResource(2131952673),
            onSecondaryButtonClick = onUpCallbackReference,
        )
    }
}

/**
 * This is stateless content. It shows the error view, the empty state or the zone list from state
 * alone, and it reports user actions back only through its callbacks.
 */
@Composable
fun ElvaNixContent(
    state: PaymentMethodListState,
    analytics: ScreenAnalytics,
    elvaNixId: List<String>,
    isRoleDataAvailable: Boolean,
    onZoneClick: (ZonePaymentMethodWithPaymentMethods) -> Unit,
    onShowDialog: (FavouritesViewModel) -> Unit,
    onShowInfo: (FavouritesUiState) -> Unit,
    onShowMessage: (String) -> Unit,
    onCardToken: (String) -> Unit,
    onRetry: () -> Unit,
    onBack: CancelCallbackReference,
    onAddPaymentMethod: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // An error takes priority over both loading and data. The empty state shows only when
        // loading has finished and no zones came back. While loading, the list is shown even with
        // zero zones.
        if (state.error == null) {
            if (state.zones.isEmpty() && !state.isLoading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    EmptyStateView(
                        Modifier.align(Alignment.Center),
                        LocalIcons.current.emptyPaymentMethods.resId,
                        2131952674,
                        null,
                        LocalColors.current.iconTint,
                        EmptyStateAction(onBack, 2131952673)
                    )
                }
            } else {
                // The loading flag is passed down so the list can show its own loading state when
                // zones are empty but still loading.
                ZonePaymentMethodList(
                    Modifier.weight(1f),
                    elvaNixId,
                    isRoleDataAvailable,
                    state.isLoading,
                    state.zones,
                    analytics,
                    onZoneClick,
                    onShowDialog,
                    onShowInfo,
                    onShowMessage,
                    onCardToken,
                    onAddPaymentMethod
                )
            }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // The error is read again; without it a generic message is shown.
                val errorMessage = state.error?.toErrorMessage(context) ?: context.getString(2131952280)
                MessageView(
                    illustration = LocalIllustrations.current.error,
                    title = stringResource(2131952281),
                    message = errorMessage,
                    buttonText = stringResource(2131953439),
                    onButtonClick = onRetry,
                    secondaryButtonText = stringResource(2131952673),
                    onSecondaryButtonClick = onBack,
                )
            }
        }
    }
}
