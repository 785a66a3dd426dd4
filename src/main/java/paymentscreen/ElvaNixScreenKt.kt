/*
 * Shows the payment methods of the given company zones and drives the dialogs that act on them.
 * ElvaNixScreen collects a PaymentMethodListViewModel's state, routes the view model's commands
 * through a PaymentMethodActionHandler, and places ElvaNixContent in a scaffold. Three locally
 * remembered holders decide what is drawn over it: an optional FavouritesUiState for the info
 * panel, a PaymentMethodsUiState for the alert, and a message string for a full-screen error. The
 * callback objects built from these holders are the only code here that receives them, so they
 * carry the screen's state between the content and the overlays.
 */
package paymentscreen

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.dialog3.AlertDialog
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.AlertContent
import app.dialog4.bindCommands
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.format.rememberTracker
import app.tracking.events.MyCards
import app.tracking.events.PaymentEventLogger
import app.tracking.events.TorbeRa
import app.tracking.events.TorbeRaOrFlex
import app.tracking.events.Tracker
import app.tracking.events.ZaldevexFlex
import scaffold.ScreenScaffold
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.meep.paymentmethod.PaymentMethodActionHandler
import app.meep.paymentmethod.PaymentMethodListState
import app.meep.paymentmethod.PaymentMethodListViewModel
import app.meep.paymentmethod.RefreshCallback
import app.meep.paymentmethod.Screen as ZoneInfoContent
import app.meep.paymentmethod.TorbeRaOrFlexInfoData as ZoneInfoData
import drarador.CancelCallbackReference
import drarador.OpenDefaultPaymentScreenAction
import drarador.OpenZoneByResourceIdAction
import drarador.PaymentMethodSelectionLambda
import drarador.UpCallbackReference
import drarador.ZoneCardSelectedAction
import drarador.ZonePaymentMethodSelectedAction
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalColors
import app.theme.LocalIllustrations
import payment.methods.ui.PaymentMethodsSection as ZonePaymentMethodList

/**
 * Shows the info panel for a FavouritesUiState inside a platform Dialog, and sends both an outside
 * dismissal and the panel's own close action to onDismiss.
 */
@Composable
fun ErrorStateContent(type: FavouritesUiState, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties()) {
        // The branch is chosen by ordinal, so it depends on the declaration order of
        // FavouritesUiState; reordering its constants changes which panel a value opens.
        when (type.ordinal) {
            0 -> {
                // Each branch builds a ZoneInfoData from three strings, an image resource and a
                // tracking event. TorbeRa and TorbeRaOrFlex are new instances, while ZaldevexFlex
                // is used as it stands.
                val data = ZoneInfoData(
                    stringResource(2131952684),
                    stringResource(2131952683),
                    stringResource(2131952682),
                    2131231762,
                    TorbeRa()
                )
                ZoneInfoContent(data, onDismiss)
            }

            1 -> {
                val data = ZoneInfoData(
                    stringResource(2131952690),
                    stringResource(2131952689),
                    stringResource(2131952688),
                    2131231768,
                    ZaldevexFlex
                )
                ZoneInfoContent(data, onDismiss)
            }

            2 -> {
                val data = ZoneInfoData(
                    stringResource(2131952687),
                    stringResource(2131952686),
                    stringResource(2131952685),
                    2131231763,
                    TorbeRaOrFlex()
                )
                ZoneInfoContent(data, onDismiss)
            }

            else -> {}
        }
    }
}

/**
 * caLogger comes from Koin unless a caller passes one. The remaining parameters are navigation and
 * selection callbacks that are only forwarded to the handler, the scaffold, the content or the
 * dialogs.
 */
@Composable
fun ElvaNixScreen(
    caLogger: PaymentEventLogger = koinInject(),
    elvaNixId: List<CompanyZoneId>,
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
    // This tracker is shared by the command handler, the list content and the RenrinexInfo
    // dialog's primary action.
    val appLogger = rememberTracker(MyCards())
    val paymentMethodViewModel: PaymentMethodListViewModel = koinViewModel()
    val snackbarHostState = rememberSnackbarHostState()
    val context = LocalContext.current
    // A null value hides ErrorStateContent. Only ResolveZonePaymentType and ClearSelectionAction
    // receive this holder.
    val uiState = remember { mutableStateOf<FavouritesUiState?>(null) }
    // None draws no alert. Each other subtype handled below opens its own dialog, and the
    // handler's zone-change lambda sets ZoneChange directly.
    val dialog = remember { mutableStateOf<PaymentMethodsUiState>(PaymentMethodsUiState.None) }
    // While this is blank or whitespace only, the full-screen error overlay stays hidden.
    val message = remember { mutableStateOf("") }
    // The state is collected only while the lifecycle is at least STARTED, so the screen redraws
    // from the latest list state whenever it returns to the foreground.
    val state by paymentMethodViewModel.state.collectAsStateWithLifecycle()

    // The handler is not remembered, so each recomposition builds a new one, and the lambda given
    // to bindCommands calls the instance from that composition. The flex-selection lambda drops a
    // null payment method through ?.let.
    val commandHandler = PaymentMethodActionHandler(
        onSelectIdMethod,
        onCallbackHost2,
        appLogger,
        snackbarHostState,
        context,
        SelectPaymentMethod(dialog),
        { paymentMethod -> paymentMethod?.let(SelectFlexPaymentMethod(dialog)) },
        onCallbackReferenceHost,
        { dialog.value = PaymentMethodsUiState.ZoneChange },
        SelectZoneIdCallback(appLogger),
    )
    bindCommands(paymentMethodViewModel) { commandHandler(it) }

    // The same permissionsLoaded flag both hides the navigation icon and gates the click through
    // InvokeIfEnabled.
    ScreenScaffold(
        title = stringResource(2131952664),
        onNavigationClick = InvokeIfEnabled(permissionsLoaded, onCallbackReferenceHost2),
        showNavigation = permissionsLoaded,
        snackbarsHostState = snackbarHostState,
    ) {
        // Each callback here wraps one of the local holders, the view model or a logger, so a list
        // interaction can open an overlay, start a reload or reach the view model without
        // ElvaNixContent holding any state.
        ElvaNixContent(
            state = state,
            analytics = appLogger,
            elvaNixId = elvaNixId,
            isRoleDataAvailable = isRoleDataAvailable,
            onZoneClick = ResolveZonePaymentType(caLogger, uiState, dialog),
            onShowDialog = HandleZonePaymentMethod(caLogger, appLogger, paymentMethodViewModel),
            onShowInfo = PaymentMethodSelectHandler(message, caLogger, onAddPaymentMethod),
            onShowMessage = DeleteRequestHandler(dialog),
            onCardToken = PaymentMethodClickHandler(caLogger, paymentMethodViewModel),
            onRetry = RefreshCallback(paymentMethodViewModel),
            onBack = onUpCallbackReference,
            onAddPaymentMethod = MessageCommandHandler(paymentMethodViewModel),
        )
    }

    // ErrorStateContent is composed after the scaffold, and its Dialog opens in its own window
    // above the screen.
    uiState.value?.let { favouritesUiState ->
        ErrorStateContent(favouritesUiState, ClearSelectionAction(uiState))
    }

    // The value is bound to current so each branch receives the smart-cast subtype, and its
    // callbacks get that exact instance along with the holder.
    when (val current = dialog.value) {
        is PaymentMethodsUiState.DeletePaymentMethod -> {
            // Only the primary text is set here, so the secondary button keeps the dialog's
            // default label. The confirm action gets the view model and this DeletePaymentMethod
            // instance.
            TwoButtonAlertDialog(
                title = stringResource(2131953015),
                message = stringResource(2131951903),
                primaryText = stringResource(2131952089),
                onDismiss = ClearSelectionOnDeleteDismiss(dialog),
                onPrimaryButtonClick = ConfirmDeleteAction(paymentMethodViewModel, current, caLogger, dialog),
                onSecondaryButtonClick = SendTokenOnConfirm(caLogger, current, dialog),
            )
        }

        is PaymentMethodsUiState.RenrinexInfo -> {
            // This is the only alert with an illustration and two custom labels, and its secondary
            // button is the only one given openZoneByResourceIdAction.
            TwoButtonAlertDialog(
                title = stringResource(2131952540),
                message = stringResource(2131952539),
                illustration = LocalIllustrations.current.card,
                primaryText = stringResource(2131952287),
                secondaryText = stringResource(2131952563),
                onDismiss = ClearSelectionOnRenrinexInfoDismiss(dialog),
                onPrimaryButtonClick = DismissAndClearSelection(appLogger, dialog),
                onSecondaryButtonClick = ClearAndInvokeCallback(openZoneByResourceIdAction, dialog),
            )
        }

        is PaymentMethodsUiState.DeletePaymentMethodError -> {
            // It reuses the delete dialog's message with its own title, and its retry action gets
            // the view model, the error instance and caLogger.
            TwoButtonAlertDialog(
                title = stringResource(2131952115),
                message = stringResource(2131951903),
                primaryText = stringResource(2131953067),
                onDismiss = ClearSelectionOnDeleteErrorDismiss(dialog),
                onPrimaryButtonClick = ConfirmPaymentSelection(caLogger, current, paymentMethodViewModel, dialog),
                onSecondaryButtonClick = SendTokenAndClear(caLogger, current, dialog),
            )
        }

        is PaymentMethodsUiState.SetAsDefaultError -> {
            // The secondary button here just clears the selection and, unlike the other two-button
            // alerts, no logger is passed to either button.
            TwoButtonAlertDialog(
                title = stringResource(2131952115),
                message = stringResource(2131953247),
                primaryText = stringResource(2131953067),
                onDismiss = ClearSelectionOnSetAsDefaultErrorDismiss(dialog),
                onPrimaryButtonClick = ConfirmZonePaymentSelection(paymentMethodViewModel, current, dialog),
                onSecondaryButtonClick = ClearSelection(dialog),
            )
        }

        is PaymentMethodsUiState.ZoneChange -> {
            // Keyed on Unit, the reload runs once each time the ZoneChange branch enters
            // composition. Leaving and reopening it starts it again, but recomposing while it is
            // shown does not.
            LaunchedEffect(Unit) {
                paymentMethodViewModel.refresh()
            }
            // This single-button alert has separate callbacks for dismissing it and for pressing
            // its button.
            AlertDialog(
                title = stringResource(2131952679),
                message = stringResource(2131952678),
                buttonText = stringResource(2131952677),
                onDismiss = ClearSelectionOnly(dialog),
                onButtonClick = ResetStateAction(dialog),
            )
        }

        else -> {}
    }

    // The overlay is composed last and fills the screen with an opaque surface background, so it
    // covers the content. Retry gets both the view model and the message holder, and cancel uses
    // the same up callback as the content.
    if (message.value.isNotBlank()) {
        AlertContent(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.materialColors.surface, RectangleShape),
            illustration = LocalIllustrations.current.error,
            title = stringResource(2131952281),
            summary = message.value,
            primaryButtonText = stringResource(2131953439),
            onPrimaryButtonClick = ResetInputAndReload(paymentMethodViewModel, message),
            cancelButtonText = stringResource(2131952673),
            onCancelClick = onUpCallbackReference,
        )
    }
}

/**
 * Stateless body that picks one view: the error view if state.error is set, otherwise the empty
 * view, otherwise the list. For example, with no error, no cards and loading still true, the list
 * is drawn with its loading flag, and the empty view appears only once loading is false.
 */
@Composable
fun ElvaNixContent(
    state: PaymentMethodListState,
    analytics: Tracker,
    elvaNixId: List<CompanyZoneId>,
    isRoleDataAvailable: Boolean,
    onZoneClick: (ZonePaymentMethodWithPaymentMethods) -> Unit,
    onShowDialog: (ZonePaymentMethod) -> Unit,
    onShowInfo: (PaymentMethod, ZonePaymentMethod) -> Unit,
    onShowMessage: (PaymentMethod) -> Unit,
    onCardToken: (PaymentMethod) -> Unit,
    onRetry: () -> Unit,
    onBack: CancelCallbackReference,
    onAddPaymentMethod: (String) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // An error wins even when cards are already loaded.
        if (state.error == null) {
            if (state.cards.isEmpty() && !state.isLoadingPaymentMethods) {
                Box(modifier = Modifier.fillMaxSize()) {
                    AlertContent(
                        modifier = Modifier.align(Alignment.Center),
                        illustration = LocalIllustrations.current.emptyState,
                        title = null,
                        summary = stringResource(2131952674),
                        primaryButtonText = stringResource(2131952673),
                        onPrimaryButtonClick = onBack,
                    )
                }
            } else {
                // weight(1f) lets the list take the Column's remaining height, and all callbacks
                // and the loading flag are passed through unchanged.
                ZonePaymentMethodList(
                    Modifier.weight(1f),
                    elvaNixId,
                    isRoleDataAvailable,
                    state.isLoadingPaymentMethods,
                    state.cards,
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
                val errorMessage = state.error?.getErrorMessage(context) ?: context.getString(2131952280)
                AlertContent(
                    illustration = LocalIllustrations.current.error,
                    title = stringResource(2131952281),
                    summary = errorMessage,
                    primaryButtonText = stringResource(2131953439),
                    onPrimaryButtonClick = onRetry,
                    cancelButtonText = stringResource(2131952673),
                    onCancelClick = onBack,
                )
            }
        }
    }
}
