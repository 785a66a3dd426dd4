/*
 * Compose UI for an on-demand booking flow built around a bottom sheet. SearchResultScreen gets a
 * CompanyZoneViewModel from Koin and collects its state, footer, request-config and
 * pending-request flows. It holds local screen, dialog and panel state and hands them to the
 * sheet, body, animated-screen and dialog content. Back presses, view-model commands and request
 * results are each routed to a helper function that receives this shared state.
 * BookingStateContent decides which sheet slots to fill for each SearchState, and OtherLegDetails
 * renders times, fare and passengers for one itinerary leg.
 */
package app.booking.ui

import app.tracking.events.OdMainEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.tracking.events.PickupInfoRoute
import app.analytics.EventLogger
import app.booking.BottomSheet
import app.booking.BottomSheetState
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.booking.rememberBottomSheetState
import androidx.compose.material3.Surface
import app.config.AppSettings
import app.dialog3.AlertDialog
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.bindCommands
import app.fares.ui.FarePriceDisplay
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import app.image.RemoteImage
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.search.SearchInformation
import app.request.rememberRequestHandler
import app.search.SearchController
import androidx.compose.material.BottomSheetValue
import app.ui.CaptionText
import app.ui.PrimaryText
import app.theme.AppTheme
import app.meep.format.TrackScreen
import formatting.formatTime
import app.utils.formatTimeRange
import app.meep.format.rememberTracker
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Fills the sheet's header and footer for a finished search. It owns the chosen payment method and
 * passes both the value and a setter to the footer, so a choice made in the footer recomposes with
 * the new token.
 */
@Composable
fun BookingSheetContent(
    sheetModifier: SheetModifierProvider,
    searchResult: SearchState.SearchResult,
    navigator: () -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts as PaymentMethodToken.Empty. Because it is only remembered, the choice is lost once
    // this composable leaves composition, for example when the search state stops being a
    // SearchResult.
    var paymentMethod by remember { mutableStateOf(PaymentMethodToken.Empty) }

    sheetModifier.HeaderContent {
        BookingSheetHeader(searchResult = searchResult)
    }

    sheetModifier.FooterContent {
        SheetFooterContent(
            searchResult = searchResult,
            navigator = navigator,
            paymentMethod =
                paymentMethod,
            onPaymentMethodChange = { paymentMethod = it },
            onAction = onAction,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Footer shown while a search runs. It pairs the zone's icon with a fixed text, and an absent zone
 * still renders the row.
 */
@Composable
fun CompanyZoneSheet(
    sheetModifier: SheetModifierProvider,
    zone: CompanyZone?,
) {
    // The chain yields null when the zone or its icon set is null. Otherwise findIconWithFallback
    // picks an icon using the generic-vehicle key as the fallback. LocalContext can be read here
    // because let is inline, so the lambda still runs in the composable scope.
    val zoneIcon = zone?.icons
        ?.let { icons ->
            val context = LocalContext.current
            icons.findIconWithFallback(context, IconKey.VehicleGeneric)
        }
    // If the zone, its icons or the found icon's url is null, an empty string is passed on
    // instead.
    val effectiveUrl = zoneIcon?.url ?: ""

    sheetModifier.FooterContent {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.m),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(
                url = effectiveUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            // weight(1f) lets the text take whatever width remains after the 48 dp image and the
            // spacing between them.
            PrimaryText(
                text = stringResource(2131953505),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Root composable of the search-result screen. It wires the view model, Koin-injected services,
 * sheet state and local UI state, then draws the bottom sheet, animated overlay screens and the
 * current dialog.
 */
@Composable
fun SearchResultScreen(
    information: SearchInformation,
    appScope: CoroutineScope,
    fragmentManager: androidx.fragment.app.FragmentManager,
    searchController: SearchController,
    navigator: () -> Unit,
    navigatorZone: () -> Unit,
    navigatorSearch: () -> Unit,
) {
    // parametersOf(information) passes this search's information into the view model's
    // construction.
    val viewModel: CompanyZoneViewModel =
        koinViewModel(parameters = { parametersOf(information) })

    // Both flags are only handed to BookingScreenContent and the event handler. Their mutable
    // State objects are passed whole so those callees can change them.
    val showCancelDialog = remember { mutableStateOf(false) }
    val navigate = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val tracker = rememberTracker(OdMainEvent)
    val eventLogger: EventLogger = koinInject()
    val appSettings: AppSettings = koinInject()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // objects themselves are passed down, so each callee reads the latest value at its own read
    // time.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val requestConfig = viewModel.requestConfig.collectAsStateWithLifecycle()
    val pendingRequest = viewModel.pendingRequest.collectAsStateWithLifecycle()
    val footerState = viewModel.footerState.collectAsStateWithLifecycle()
    // Keyed on the request config's key, so a new key from the view model yields a new handler
    // with the current options.
    val requestHandler =
        rememberRequestHandler(
            requestConfig.value.key,
            key = requestConfig.value.key,
            options = requestConfig.value.options,
        )
    // The sheet starts collapsed.
    val bottomSheetState =
        rememberBottomSheetState(BottomSheetValue.Collapsed)
    // These three states drive the overlay screen, the dialog and the panel. handleBack,
    // handleEvent and the sheet and body content all receive the same instances, so a change made
    // by any of them is seen by the rest.
    val screenState = remember { mutableStateOf<ScreenState>(ScreenState.Initial) }
    val dialogState = remember { mutableStateOf<DialogState>(DialogState.None) }
    val panelState = remember { mutableStateOf<PanelState>(PanelState.Idle) }

    // Takes over system back for as long as this screen is composed. handleBack gets the panel,
    // sheet and UI state to choose what back does.
    BackHandler {
        handleBack(
            appScope = appScope,
            viewModel = viewModel,
            searchController = searchController,
            tracker = tracker,
            uiState = uiState,
            panelState = panelState,
            bottomSheetState = bottomSheetState,
        )
    }

    // Every command the view model emits goes to handleEvent, which may change screen, dialog,
    // panel or navigate state, or call the navigators.
    bindCommands(viewModel) { event ->
        handleEvent(
            event = event,
            bottomSheetState = bottomSheetState,
            context = context,
            tracker = tracker,
            viewModel = viewModel,
            navigatorSearch = navigatorSearch,
            appSettings = appSettings,
            requestHandler = requestHandler,
            navigate = navigate,
            panelState = panelState,
            eventLogger = eventLogger,
            navigator = navigator,
            dialogState = dialogState,
            screenState = screenState,
        )
    }

    // Results of launched requests are handed to handleRequestResult together with the pending
    // request and current UI state.
    requestHandler.value.Launch(viewModel) {
        handleRequestResult(
            viewModel = viewModel,
            pendingRequest = pendingRequest,
            uiState = uiState,
        )
    }

    // The sheet shows SearchSheetContent, and the area behind it shows BookingScreenContent. Both
    // share bottomSheetState, so the body and event handlers can expand or collapse the sheet.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            SearchSheetContent(
                viewModel = viewModel,
                uiState = uiState,
                tracker = tracker,
                dialogState = dialogState,
                appScope = appScope,
                bottomSheetState = bottomSheetState,
                panelState = panelState,
                searchController = searchController,
            )
        },
        sheetState = bottomSheetState,
        content = {
        BookingScreenContent(
            fragmentManager = fragmentManager,
            requestHandler = requestHandler,
            showCancelDialog = showCancelDialog,
            navigate = navigate,
            requestConfig = requestConfig,
            uiState = uiState,
            footerState = footerState,
            tracker = tracker,
            screenState = screenState,
            viewModel = viewModel,
            searchController = searchController,
            panelState = panelState,
            dialogState = dialogState,
        )
        },
    )

    // Each change of screenState.value animates with the theme's screen transition. The label only
    // names the animation for tooling.
    AnimatedContent(
        targetState = screenState.value,
        transitionSpec = AppTheme.transitions.screen,
        label = "TjOnDemandScreenState",
    ) { target ->
        ScreenStateContent(
            target = target,
            viewModel = viewModel,
            tracker = tracker,
            screenState = screenState,
            searchController = searchController,
        )
    }

    // Only one dialog can show at a time because a single state holds it. Every dismiss path sets
    // it back to None, which renders nothing.
    when (val dialog = dialogState.value) {
        is DialogState.Leave -> {
            // On confirm, the state is cleared before navigatorZone runs, so the dialog does not
            // stay in state after navigation.
            AlertDialog(
                title = stringResource(2131952719),
                message = stringResource(2131951766),
                buttonText = stringResource(2131951763),
                onDismiss = { dialogState.value = DialogState.None },
                onButtonClick = {
                    dialogState.value = DialogState.None
                    navigatorZone()
                },
            )
        }

        is DialogState.Info -> {
            // Records the pickup-info screen with the tracker while this dialog is shown.
            TrackScreen(tracker, PickupInfoRoute)
            AlertDialog(
                title = stringResource(2131952758),
                message = stringResource(2131952757),
                buttonText = stringResource(2131952728),
                onDismiss = { onInfoDialogDismissed(tracker, dialogState) },
                onButtonClick = { onInfoDialogConfirmed(tracker, dialogState) },
            )
        }

        is DialogState.Options -> {
            // Primary confirms the options through the view model and search controller. Secondary
            // also gets the scope and sheet state, since dismissing may change the sheet.
            TwoButtonAlertDialog(
                title = stringResource(2131953057),
                message = stringResource(2131952962),
                primaryText = stringResource(2131953067),
                secondaryText = stringResource(2131951880),
                onDismiss = { dialogState.value = DialogState.None },
                onPrimaryButtonClick = { confirmOptionsDialog(viewModel, searchController, dialogState) },
                onSecondaryButtonClick = {
                    dismissOptionsDialog(appScope, bottomSheetState, viewModel, searchController, dialogState)
                },
            )
        }

        is DialogState.Error -> {
            // Unlike the other dialogs, title and message come from the Error state itself, so the
            // text depends on whoever set the error.
            AlertDialog(
                title = dialog.title,
                message = dialog.message,
                buttonText = stringResource(2131952728),
                onDismiss = { dialogState.value = DialogState.None },
                onButtonClick = { dialogState.value = DialogState.None },
            )
        }

        is DialogState.None -> {
        }

        else -> {
        }
    }
}

/**
 * Shows the first OtherLeg of the itinerary. If there is none, the early return draws nothing, and
 * any later OtherLegs are ignored.
 */
@Composable
fun OtherLegDetails(
    searchResult: SearchState.SearchResult,
    navigatorBack: () -> Unit,
    onPassengerChange: () -> Unit,
) {
    // Find first OtherLeg in the itinerary
    val otherLeg =
        searchResult.itinerary.legs
            .filterIsInstance<ItineraryLeg.OtherLeg>()
            .firstOrNull()
            ?: return

    // Needed by the time formatters below.
    val context = LocalContext.current

    Column(
        modifier =
            Modifier.padding(
                start = AppTheme.spacing.m,
                end = AppTheme.spacing.m,
                bottom = AppTheme.spacing.m,
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val startLabel = stringResource(2131952855)
                    // A time range wins over a single time. With startTimeRange present, min and
                    // max are shown as a range; only when it is null does startTime get formatted.
                    val startTime =
                        otherLeg.startTimeRange?.let { formatTimeRange(context, it.minTime, it.maxTime) }
                            ?: formatTime(otherLeg.startTime, context)
                    CaptionText(
                        text = "$startLabel $startTime",
                        color = AppTheme.colors.textSecondary,
                    )
                    // A 20 dp info icon whose click calls navigatorBack.
                    Icon(
                        modifier =
                            Modifier
                                .size(20.dp)
                                .padding(start = AppTheme.spacing.xs)
                                .composed { Modifier.clickable(onClick = navigatorBack) },
                        painter = AppTheme.icons.info.painter(),
                        tint = AppTheme.colors.accent,
                        contentDescription = stringResource(2131951737),
                    )
                }
                val endLabel = stringResource(2131951801)
                // Same rule as the start time: endTimeRange first, endTime otherwise.
                val endTime =
                    otherLeg.endTimeRange?.let { formatTimeRange(context, it.minTime, it.maxTime) }
                        ?: formatTime(otherLeg.endTime, context)
                CaptionText(
                    text = "$endLabel $endTime",
                    color = AppTheme.colors.textSecondary,
                )
            }
            // The fare is wrapped in PriceUI, and tapping the price calls onPassengerChange.
            FarePriceDisplay(
                price = PriceUI(searchResult.itinerary.fare),
                onClick = onPassengerChange,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val passengerIconSize = 16.dp
                Icon(
                    modifier = Modifier.size(passengerIconSize),
                    painter = AppTheme.icons.passengers.painter(),
                    contentDescription = null,
                )
                // Shows the raw passenger count next to the passenger icon.
                CaptionText(text = searchResult.passengerCount.toString())
            }
            val passengerType = searchResult.typeOfPassenger
            // The extra row appears only for passenger types other than Person. BabyCard gets its
            // own icon and label, and every other non-Person type gets the reduced-fare icon and
            // label.
            if (passengerType != TypeOfPassenger.Person) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter =
                            if (passengerType == TypeOfPassenger.BabyCard) {
                                AppTheme.icons.babyCard.painter()
                            } else {
                                AppTheme.icons.reducedFare.painter()
                            },
                        contentDescription = null,
                    )
                    CaptionText(
                        text =
                            stringResource(
                                if (passengerType == TypeOfPassenger.BabyCard) 2131952754 else 2131952755,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Fills sheet slots for the current search state. While picking origin or destination it returns
 * before touching any slot. Every other state gets middle content, and Searching or SearchResult
 * also get a footer.
 */
@Composable
fun BookingStateContent(
    sheetModifier: SheetModifierProvider,
    state: SearchState,
    zone: CompanyZone?,
    onReset: () -> Unit,
    onPassengerChange: () -> Unit,
    onDateChange: () -> Unit,
    onToggle: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The early returns also skip the second when, so PickOrigin and PickDestination never get a
    // footer.
    when (state) {
        is SearchState.PickOrigin -> return

        is SearchState.PickDestination -> return

        else -> sheetModifier.MiddleContent {
            MiddleContentRenderer(
                state = state,
                onReset = onReset,
                onPassengerChange = onPassengerChange,
                zone = zone,
            )
        }
    }

    // Searching shows the zone footer, SearchResult shows booking header and footer, and any other
    // state keeps only the middle content.
    when (state) {
        is SearchState.Searching -> {
            CompanyZoneSheet(
                sheetModifier = sheetModifier,
                zone = zone,
            )
        }

        is SearchState.SearchResult -> {
            // onDateChange is passed as the footer's navigator and onToggle as its action, so the
            // names change at this boundary.
            BookingSheetContent(
                sheetModifier = sheetModifier,
                searchResult = state,
                navigator = onDateChange,
                onAction = onToggle,
                onDismiss = onDismiss,
            )
        }

        else -> {}
    }
}

/**
 * Wraps BookingScreenBody in a Surface with the given modifier and forwards all state and
 * callbacks unchanged.
 */
@Composable
fun StateContainer(
    modifier: Modifier,
    state: SearchState,
    bottomSheet: BottomSheetUiState,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onSearch: (Any?) -> Unit,
    onOriginChange: (Any?) -> Unit,
    onStopChange: (Any?) -> Unit,
    onDateChange: (Any?) -> Unit,
    onPassengerChange: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
) {
    Surface(
        modifier = modifier,
    ) {
        BookingScreenBody(
            state = state,
            onAction = onAction,
            bottomSheet = bottomSheet,
            onDismiss = onDismiss,
            onSearch = onSearch,
            onClear = onClear,
            onOriginChange = onOriginChange,
            onStopChange = onStopChange,
            onDateChange = onDateChange,
            onPassengerChange = onPassengerChange,
            onToggle = onToggle,
        )
    }
}
