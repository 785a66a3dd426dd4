/*
 * Shows the trip history screen. It reads a refresh flag and a screen state from
 * TripHistoryViewModel and picks a view from the state's variant: an error alert with retry, a
 * sign-up prompt for Unavailable, or, for Content, an empty block or the journey list. Commands
 * emitted by the view model are turned into navigation or snackbar calls through
 * ReserveEffectHandler. JourneysList wraps the journeys in LoadingList and keeps the scroll and
 * pull-to-refresh state that LoadingListContent receives.
 */
package app.lantalin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.domain.models.exception.old.MeepApiException
import app.meep.common.models.trips.Journey
import app.meep.domain.models.reserve.ReserveLeg
import app.dialog4.ButtonConfig
import app.dialog4.AlertContent
import app.dialog4.bindCommands
import app.dialog4.errorView
import app.dialog4.menuSheetContent
import app.dialog4.ContentBlock
import app.meep.format.rememberTracker
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.settings.AppConfiguration
import app.ui.animation.LoadingList
import navgraph.CompanyZoneLegTokenAction
import navgraph.CompanyZoneLegTokenNavigation
import navgraph.LegReserveFlaggedNavigation
import navgraph.NavigateToTripFlowAction
import navgraph.NavigatorUpReference
import navgraph.ReserveTokenNavigation
import navgraph.TicketSelection
import navgraph.TripDetailSelection
import org.koin.androidx.compose.koinViewModel
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme
import app.tracking.events.LogInClick
import app.tracking.events.TripDetailEvent
import app.tracking.events.TripsBackEvent
import app.tracking.events.TripsEmpty
import app.tracking.events.TripsError
import app.tracking.events.TripsInit
import app.tracking.events.TripsSignUp
import app.tracking.events.TryAgainClick

/**
 * Used only as LoadingList's placeholderHeight in JourneysList, not as padding anywhere in this
 * code.
 */
val DefaultPadding = 150f

@Composable
fun JourneysScreen(
    snackbarHostState: SnackbarsHostState,
    appConfiguration: AppConfiguration,
    navigatorUp: NavigatorUpReference,
    companyZoneLegTokenNavigation: CompanyZoneLegTokenNavigation,
    tripDetailSelection: TripDetailSelection,
    reserveTokenNavigation: ReserveTokenNavigation,
    legReserveFlaggedNavigation: LegReserveFlaggedNavigation,
    ticketSelection: TicketSelection,
    navigateToTripFlowAction: NavigateToTripFlowAction,
    companyZoneLegTokenAction: CompanyZoneLegTokenAction,

    ) {
    // One tracker serves the back handler, the menu's first action and every state branch below,
    // so all their events go through the same instance.
    val tracker = rememberTracker(TripsInit)
    val viewModel = koinViewModel<TripHistoryViewModel>()
    val context = LocalContext.current
    // isRefreshing feeds only JourneysList. It is kept apart from state, so a refresh can show the
    // loading indicator over content that is already loaded.
    val isRefreshing by viewModel.loadingState.collectAsState()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Mirrors onFirstAction in menuSheetContent, so system back and the menu's back action both
    // log TripsBackEvent before navigating up.
    BackHandler {
        tracker.trackEvent(TripsBackEvent)
        navigatorUp()
    }
    // A new ReserveEffectHandler is built for each command and invoked at once with that command.
    // Each callback passed in becomes the target for one kind of reservation, ticket or
    // trip-detail outcome.
    bindCommands(viewModel) { command ->
        ReserveEffectHandler(
            onTokenReserved = reserveTokenNavigation,
            onCompanyZoneReserved = companyZoneLegTokenNavigation,
            onCompanyZoneCancelled = companyZoneLegTokenAction,
            onCompanyZoneEdited = legReserveFlaggedNavigation,
            onTicketReady = ticketSelection,
            onTripDetail = tripDetailSelection,
            snackbar = snackbarHostState,
            context = context
        )(command)
    }
    menuSheetContent(
        title = stringResource(R.string.AccountDataBox_AppBarTitleTripHistory),
        onFirstAction = {
            tracker.trackEvent(TripsBackEvent)
            navigatorUp()
        },
        menuState = snackbarHostState,
        content = {
            val iSContent = state
            when (iSContent) {
                is PaymentService.Error -> {
                    // LaunchedEffect(Unit) runs once while this branch stays composed, so
                    // TripsError is logged once per entry into the error state rather than on
                    // every recomposition. Leaving the state and coming back logs it again.
                    LaunchedEffect(Unit) {
                        tracker.trackMarker(TripsError)
                    }
                    val exception = iSContent.exception
                    // The subtitle has three outcomes. A MeepApiException whose error response
                    // maps to a message shows that message. A null response, or a mapping that
                    // returns null, falls back to the generic text. Any other exception type
                    // always gets the generic text.
                    val subtitle = if (exception is MeepApiException) {
                        exception.meepApiErrorResponse?.getErrorMessage(context)
                            ?: context.getString(R.string.TripHistory_Error_Text)
                    } else {
                        context.getString(R.string.TripHistory_Error_Text)
                    }
                    // The primary button logs TryAgainClick before asking the view model to retry,
                    // so the event is recorded even if the retry fails again.
                    AlertContent(
                        illustration = AppTheme.LocalIllustrations.current.illustration18,
                        title = stringResource(R.string.TripHistory_Error_Title),
                        summary = subtitle,
                        primaryButtonText = stringResource(R.string.TripHistory_Error_TryAgain),
                        onPrimaryButtonClick = {
                            tracker.trackEvent(TryAgainClick)
                            viewModel.retry()
                        }
                    )
                }

                // Unavailable is matched by equality rather than a type check. This branch shows
                // the sign-up prompt and logs TripsSignUp once on entry.
                PaymentService.Unavailable -> {
                    LaunchedEffect(Unit) {
                        tracker.trackMarker(TripsSignUp)
                    }
                    // The ButtonConfig only bundles a title and a click action. Its fields are
                    // unpacked into retryRes and onRetryClick below, so the error view's retry
                    // slot acts as the sign-up button, and buttonRes stays null.
                    val actionButton = ButtonConfig(
                        onClick = {
                            tracker.trackEvent(LogInClick)
                            navigateToTripFlowAction()
                        },
                        title = R.string.TripSignUp_Unauthorized_SignUpButton
                    )
                    errorView(
                        modifier = Modifier.fillMaxSize(),
                        iconRes = AppTheme.LocalIcons.current.signUp.resId,
                        titleRes = R.string.TripSignUp_Unauthorized_Title,
                        tint = null,
                        backgroundColor = Color.Transparent,
                        messageRes = R.string.TripSignUp_Unauthorized_Message,
                        buttonRes = null,
                        retryRes = actionButton.title,
                        onRetryClick = actionButton.onClick,
                    )
                }

                is PaymentService.Content -> {
                    Column {
                        // The empty block needs both conditions. With isLoading true and no
                        // journeys, the list branch runs so LoadingList can show placeholders.
                        // Only with isLoading false and no journeys does the empty illustration
                        // appear.
                        if (!iSContent.isLoading && iSContent.journeys.isEmpty()) {
                            LaunchedEffect(Unit) {
                                tracker.trackMarker(TripsEmpty)
                            }
                            ContentBlock(
                                modifier = Modifier.fillMaxSize(),
                                illustration = AppTheme.LocalIllustrations.current.illustration17,
                                title = stringResource(R.string.TripHistory_Empty_Title),
                                message = stringResource(R.string.TripHistory_Empty_Text)
                            )
                        } else {
                            // hasMore comes from the appConfiguration flag, not from how many
                            // journeys have loaded. Leg reservations pass the leg and an optional
                            // index straight to the view model.
                            JourneysList(
                                content = iSContent,
                                isRefreshing = isRefreshing,
                                hasMore = appConfiguration.loadMoreEnabled,
                                onRefresh = viewModel::refresh,
                                onJourneySelected = { journey ->
                                    tracker.trackEvent(TripDetailEvent)
                                    viewModel.selectJourney(journey)
                                },
                                onLoadMore = viewModel::loadMoreJourneys,
                                onReserveLegSelected = { reserveLeg, intendedIndex ->
                                    viewModel.reserveLeg(reserveLeg, intendedIndex)
                                }
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    )
}

/**
 * The loading placeholders show while either the state's own loading flag or the separate refresh
 * flag is true. The list and pull-to-refresh states are remembered here so they survive
 * recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JourneysList(
    content: PaymentService.Content,
    isRefreshing: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onJourneySelected: (Journey) -> Unit,
    onLoadMore: () -> Unit,
    onReserveLegSelected: (ReserveLeg, Int?) -> Unit,
) {
    // Passed as listState, so the scroll position is owned by this composable rather than by
    // LoadingListContent.
    val searchState = rememberLazyListState()
    // The pull-to-refresh state is handed over through the parameter named modifier.
    val headerState = rememberPullToRefreshState()
    // Horizontal and top padding use the medium spacing; the bottom has no padding, so the content
    // can reach the bottom edge.
    LoadingList(
        modifier = Modifier.fillMaxSize().padding(
            start = AppTheme.LocalAppSpacing.current.medium,
            top = AppTheme.LocalAppSpacing.current.medium,
            end = AppTheme.LocalAppSpacing.current.medium
        ),
        contentModifier = Modifier.fillMaxSize(),
        isLoading = content.isLoading || isRefreshing,
        placeholderHeight = DefaultPadding,
    ) {
        // LoadingListContent returns a composable that is called at once with (). Its isLoading
        // gets only isRefreshing, not content.isLoading. onLoadMore and hasMore reach it as
        // onEmptyClick and showEmpty.
        LoadingListContent(
            isLoading = isRefreshing,
            modifier = headerState,
            state = content,
            onRefresh = onRefresh,
            listState = searchState,
            onEmptyClick = onLoadMore,
            showEmpty = hasMore,
            onJourneyClick = onJourneySelected,
            onReserveLeg = onReserveLegSelected
        )()
    }
}
