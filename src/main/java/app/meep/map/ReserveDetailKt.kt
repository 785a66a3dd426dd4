/*
 * Builds the live detail screen for a reservation: a full-screen map with back and cancel buttons,
 * a status snackbar, map controls and a bottom pager that holds one card per itinerary leg.
 * ReserveDetailScreen collects the view model's state flows and one-shot events. It also owns the
 * screen-wide state (modal, snackbar, camera, user following, measured card heights), which lower
 * composables update through callbacks. ReserveLegsSection turns the reservation's legs into pager
 * pages and reports each page change upward. Each LegCard reports its measured height, and the
 * screen turns that height into the map's bottom padding.
 */
package app.meep.map

import actions.CancelAction
import actions.DetailsAction
import actions.LegAction
import actions.LegClickAction
import actions.ReserveAction
import analytics.AnalyticsScreen
import app.tracking.events.Tracker
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.domain.models.Fare
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.TransitRoute
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingResourceType
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.zone.Zone
import ui.AppCard
import components.SectionDivider
import app.settings.AppConfiguration
import app.ui.buttons.ActionButton
import controls.BackButton
import controls.CancelReserveButton
import controls.MapControls
import dimens.SnackbarTopPadding
import app.dialog4.bindCommands
import airport.FlightCard
import handlers.LinkOpener
import legs.LegIconStyle
import legs.LegStop
import legs.LegSummary
import mapstate.rememberCameraState
import mapview.ReserveMap
import navigation.Navigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import reserve.ReserveTracking
import snackbar.AppSnackbarHost
import snackbar.rememberSnackbarController
import app.ui.BodyText
import app.ui.SubTitle
import app.theme.AppTheme
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.meep.format.rememberTracker
import app.util2.toColor
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Besides the system back key and the back button, onCancel is also reached from the Cancelled
 * event and from closing the modal. Links from OpenLink events are opened through onBack.
 */
@Composable
fun ReserveDetailScreen(
  reserveToken: String, 
  title: String, 
  state: FragmentManager, 
  appConfiguration: AppConfiguration, 
  legs: List<Any>, 
  onBack: LinkOpener, 
  onCancel: CancelAction, 
  onReserve: ReserveAction, 
  onDetails: DetailsAction, 
  onLegClick: LegClickAction, 
  onLegAction: LegAction
) {
   // The reserve token reaches the view model's constructor as its Koin parameter.
   val viewModel: RealtimeViewModel = koinViewModel(parameters = { parametersOf(reserveToken) })
   val navigator: Navigator = koinInject()
   val tracker: Tracker = rememberTracker(AnalyticsScreen.REALTIME)

   // Context of the currently shown leg, reported with the analytics events.
   var legIndex by remember { mutableIntStateOf(0) }
   // Leg context starts empty (no zone, Unknown mode) until the pager reports its first page.
   var companyZone: CompanyZoneId? by remember { mutableStateOf(null) }
   var transportMode: TransportMode by remember { mutableStateOf(TransportMode.Unknown) }
   // The timer starts at first composition and restarts on every leg change. Example: started at
   // 1000 ms, changed at 4500 ms, so 3500 ms is reported for the leg being left.
   var startedAt: Long by remember { mutableStateOf(Instant.now().toEpochMilli()) }

   val context: Context = LocalContext.current

   // The system back key is intercepted so that it does exactly what the on-screen back button
   // does: track, then onCancel.
   BackHandler {
      tracker.trackBack()
      onCancel.invoke()
   }

   val uiState = viewModel.state.collectAsStateWithLifecycle()
   val mapUiState = viewModel.mapState.collectAsStateWithLifecycle()
   // This list is not read here; it is handed down unchanged as the legs argument of every
   // LegCard.
   val elvaNix = viewModel.elvaNix.collectAsStateWithLifecycle()
   // The modal starts hidden. ShowModal events, the cancel button and leg actions from the view
   // model set it, and dismissing resets it to Hidden.
   val modalState = remember { mutableStateOf<RealtimeModalState>(RealtimeModalState.Hidden) }
   val snackbarState = remember { mutableStateOf<RealtimeSnackbarState>(RealtimeSnackbarState.Hidden) }
   // The camera is seeded from the map state of the first composition only; later moves come from
   // MoveCamera events.
   val cameraState = rememberCameraState(mapUiState.value.center, mapUiState.value.zoom)
   val snackbarController = rememberSnackbarController()
   val isFollowingUser = remember { mutableStateOf(false) }
   // Heights are keyed by pager page index, and a new measurement for a page replaces the old one.
   val cardHeights = remember { mutableStateOf(emptyMap<Int, Dp>()) }
   val selectedPage = remember { mutableIntStateOf(0) }
   val mapPadding = remember { mutableStateOf(PaddingValues()) }

   // Keeps the map's bottom padding in line with the height of the selected leg card.
   LaunchedEffect(Unit) {
      // The flow re-emits when either the height map or the selected page changes. A page that has
      // not been measured yet gives 0.dp, so the map has no bottom padding.
      snapshotFlow { cardHeights.value[selectedPage.intValue] ?: 0.dp }
         .collect { height -> mapPadding.value = PaddingValues(bottom = height) }
   }

   val itinerary: Itinerary? = uiState.value.reserveWithActions?.reserve?.itinerary
   // Keyed on the itinerary, so the reserve is tracked again only when the itinerary changes, not
   // on loading or other state changes. Nothing is tracked while the reserve is still null.
   LaunchedEffect(itinerary) {
      uiState.value.reserveWithActions?.let { tracker.trackReserve(it) }
   }
   // The title is shown as a snackbar message at first composition and again whenever it changes.
   LaunchedEffect(title) {
      snackbarController.show(title)
   }

   // Each view model event either updates screen state or is forwarded to a navigation callback.
   bindCommands(viewModel) { event ->
      when (event) {
         is RealtimeEvent.ShowMessage -> snackbarController.show(event.message)
         is RealtimeEvent.ShowModal -> modalState.value = event.modal
         is RealtimeEvent.ShowSnackbar -> snackbarState.value = event.snackbar
         is RealtimeEvent.MoveCamera -> cameraState.value = event.cameraState
         is RealtimeEvent.OpenLink -> onBack.open(context, event.url)
         RealtimeEvent.Cancelled -> onCancel.invoke()
         RealtimeEvent.ShowDetails -> onDetails.invoke()
      }
   }

   Box(modifier = Modifier.fillMaxSize()) {
      // The map fills the box, and its content is inset at the bottom by the current leg card
      // height.
      ReserveMap(
         modifier = Modifier.fillMaxSize().align(Alignment.Center),
         state = state,
         cameraState = cameraState.value,
         isFollowingUser = isFollowingUser.value,
         contentPadding = mapPadding.value,
         markers = mapUiState.value.markers,
         routes = mapUiState.value.routes
      )
      BackButton(
         modifier = Modifier
            .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium)
            .align(Alignment.TopStart),
         onClick = {
            tracker.trackBack()
            onCancel.invoke()
         }
      )
      // The button is shown only when the loaded reserve is cancelable; a null reserve hides it. A
      // click only opens the confirmation modal carrying the current reserve. The cancel itself
      // runs from the modal's confirm action.
      if (uiState.value.reserveWithActions?.reserve?.cancelable == true) {
         CancelReserveButton(
            modifier = Modifier
               .padding(top = AppTheme.spacing.medium, end = AppTheme.spacing.medium)
               .align(Alignment.TopEnd),
            isLoading = uiState.value.isLoading,
            onClick = {
               tracker.trackCancelClick()
               modalState.value = RealtimeModalState.CancelConfirmation(uiState.value.reserveWithActions)
            }
         )
      }
      // Every snackbar state, Hidden included, is passed to RealtimeStaticSnackbar, and changes
      // between states are animated.
      AnimatedContent(
         targetState = snackbarState.value,
         modifier = Modifier.padding(top = SnackbarTopPadding).align(Alignment.TopCenter),
         transitionSpec = AppTheme.transitions.snackbar,
         label = "RealtimeStaticSnackbarState"
      ) { snackbar ->
         RealtimeStaticSnackbar(snackbar = snackbar, onAction = viewModel::onSnackbarAction)
      }
      val legsModifier = Modifier.padding(bottom = AppTheme.spacing.medium).align(Alignment.BottomCenter)
      val reserveState: RealtimeState = uiState.value
      val zones: List<Any> = elvaNix.value
      koinInject<AppConfiguration>()
      // The lambda is remembered so that the same instance reaches each card. It builds a new map
      // on each call so the state change is seen. Example: {0: 120.dp} plus (1 to 90.dp) gives {0:
      // 120.dp, 1: 90.dp}.
      val onCardMeasured: (Int, Dp) -> Unit = remember {
         { index: Int, height: Dp -> cardHeights.value = cardHeights.value + (index to height) }
      }
      // The showPrices setting arrives as cancelable, and the card-height reporter arrives as
      // onLegAction. On a page change, the leg being left is reported with its time on screen
      // before its context is replaced and the timer restarts. Page selection then drives both the
      // map padding and viewModel.onLegSelected. The onClose and onDetails callbacks only emit
      // previous-leg and next-leg tracking events.
      ReserveLegsSection(
         modifier = legsModifier,
         reserveState = reserveState,
         cancelable = appConfiguration.showPrices,
         legs = zones,
         tracker = tracker,
         navigator = navigator,
         transitLegs = legs,
         onLegClick = { page, leg, reserve ->
            tracker.trackLegViewed(legIndex, companyZone, transportMode, Instant.now().toEpochMilli() - startedAt)
            legIndex = page
            companyZone = leg?.companyZoneId
            transportMode = leg?.transportMode ?: TransportMode.Unknown
            startedAt = Instant.now().toEpochMilli()
            selectedPage.intValue = page
            viewModel.onLegSelected(page, reserve)
         },
         onLegAction = onCardMeasured,
         onAccept = { actions, reserveLeg, leg ->
            tracker.trackLegAction(legIndex, companyZone, transportMode)
            viewModel.onLegAction(
               actions = actions,
               reserveLeg = reserveLeg,
               leg = leg,
               openLeg = { onLegClick.invoke(leg) },
               reserve = { onReserve.invoke(actions) },
               openAction = { onLegAction.invoke(reserveLeg) },
               showModal = { modalState.value = it }
            )
         },
         onClose = { tracker.trackPreviousLeg(legIndex, companyZone, transportMode) },
         onDetails = { tracker.trackNextLeg(legIndex, companyZone, transportMode) }
      )
      // The bottom padding adds the selected card's height, so the controls sit above the card.
      // Example: a 200.dp card with 16.dp spacing gives 216.dp.
      Column(
         modifier = Modifier
            .padding(
               start = AppTheme.spacing.medium,
               end = AppTheme.spacing.medium,
               bottom = mapPadding.value.calculateBottomPadding() + AppTheme.spacing.medium
            )
            .align(Alignment.BottomEnd),
         verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
         horizontalAlignment = Alignment.End
      ) {
         // Remembered, so MapControls receives the same callback instance on each recomposition.
         val onFollowingChanged: (Boolean) -> Unit = remember {
            { following: Boolean -> isFollowingUser.value = following }
         }
         MapControls(
            onCheckPosition = viewModel::checkCurrentPosition,
            onCenterLocation = viewModel::centerIntoUserLocation,
            onFollowingChanged = onFollowingChanged,
            onControlClick = { tracker.trackMapControl() }
         )
         // Legs are null until the reserve's itinerary is loaded.
         ReserveTracking(
            reserveToken = reserveToken,
            legs = uiState.value.reserveWithActions?.reserve?.itinerary?.legs
         )
      }
      AppSnackbarHost(controller = snackbarController)
   }
   // The modal is placed after the Box, so it draws over the map and all controls. Confirming
   // first tracks with the current leg context and then asks the view model to cancel.
   AnimatedContent(
      targetState = modalState.value,
      transitionSpec = AppTheme.transitions.modal,
      label = "RealtimeModalState"
   ) { modal ->
      RealtimeModal(
         modal = modal,
         context = context,
         onDismiss = { modalState.value = RealtimeModalState.Hidden },
         onConfirmCancel = {
            tracker.trackCancelConfirmed(legIndex, companyZone, transportMode)
            viewModel.cancelReserve()
         },
         onClose = { onCancel.invoke() }
      )
   }
}

/**
 * Shows a horizontal pager of leg cards, visible only when there is an itinerary with at least one
 * leg.
 */
@Composable
fun ReserveLegsSection(
  modifier: Modifier, 
  reserveState: RealtimeState, 
  cancelable: Boolean, 
  legs: List<Any>, 
  tracker: Tracker, 
  navigator: Navigator, 
  transitLegs: List<Any>, 
  onLegClick: (Int, ItineraryLeg?, ReserveWithActions?) -> Unit, 
  onLegAction: (Int, Dp) -> Unit, 
  onAccept: (ReserveWithActions, ReserveLegWithActions, ItineraryLeg) -> Unit, 
  onClose: () -> Unit, 
  onDetails: () -> Unit
) {
   val reserveWithActions: ReserveWithActions? = remember(reserveState.reserveWithActions) {
      reserveState.reserveWithActions
   }
   // The state always holds the latest reserve, so the long-running page collector below reads the
   // current value instead of the one captured when it started.
   val reserveWithActionsState = rememberUpdatedState(reserveWithActions)
   val itinerary: Itinerary? = remember(reserveWithActionsState.value) {
      val reserve: Reserve? = reserveWithActionsState.value?.reserve
      reserve?.itinerary
   }
   val itineraryState = rememberUpdatedState(itinerary)
   // A missing itinerary or missing legs gives an empty list, and so zero pager pages.
   val safeLegs: List<ItineraryLeg> = remember(itineraryState.value) {
      itineraryState.value?.legs ?: emptyList()
   }
   val legsState = rememberUpdatedState(safeLegs)
   val status: TripStatus? = remember(reserveState.selectedTripStatus) { reserveState.selectedTripStatus }
   val optLegsWithStops: Map<String, Any> = remember(reserveState.transitLegsWithStops) {
      reserveState.transitLegsWithStops
   }
   // The page count is read from the state, so it follows the current leg list size.
   val pagerState = rememberPagerState { legsState.value.size }

   // Reports every page change of the legs pager.
   LaunchedEffect(pagerState, legsState.value) {
      // The effect restarts when the leg list changes. snapshotFlow emits the current page as soon
      // as it starts, so the page is reported again after each restart as well as on swipes. An
      // out-of-range page reports a null leg.
      snapshotFlow { pagerState.currentPage }.collect { page ->
         onLegClick(page, legsState.value.getOrNull(page), reserveWithActionsState.value)
      }
   }

   AnimatedVisibility(
      visible = itineraryState.value != null && legsState.value.isNotEmpty(), 
      modifier = modifier,
      enter = LocalAnimations.current.legsEnter,
      exit = LocalAnimations.current.legsExit
   ) {
      HorizontalPager(state = pagerState) { page ->
         val actions = reserveWithActionsState.value ?: return@HorizontalPager
         val pageLegs = legsState.value
         // legsWithActions and the itinerary legs are read with the same page index, so they are
         // paired by position. Prices are hidden while loading. The first page gets the compact
         // origin icon, and the last page has no next leg.
         LegCard(
            actions = actions,
            status = status,
            isEditable = cancelable,
            showPrice = !reserveState.isLoading,
            stopsByLeg = optLegsWithStops,
            flight = reserveState.flight,
            legs = legs,
            isFirst = page == 0,
            zone = reserveState.zone,
            transitLegs = transitLegs,
            index = page,
            reserveLeg = actions.legsWithActions[page],
            leg = pageLegs[page],
            isLast = page == pageLegs.lastIndex,
            nextLeg = pageLegs.getOrNull(page + 1),
            pagerState = pagerState,
            tracker = tracker,
            navigator = navigator,
            onLegClick = { height -> onLegAction(page, height) },
            onLegAction = onAccept,
            onClose = onClose,
            onDetails = onDetails
         )
      }
   }
}

/**
 * Renders nothing without a flight. Otherwise it shows the flight card and, for airport parking
 * car legs, a button whose click is only tracked.
 */
@Composable
fun FlightInfoRow(
  tracker: Tracker, 
  context: Context, 
  leg: ItineraryLeg, 
  flight: Flight?, 
  showDetails: Boolean
) {
   if (flight == null) return

   // A resource counts only for car legs whose parking type is AENA_PARKING; every other case
   // gives null.
   val resource: ItineraryLegResource? = (leg as? ItineraryLeg.CarLeg)?.resource?.takeIf {
      it.parkingResourceType == ParkingResourceType.AENA_PARKING
   }

   Column {
      SectionDivider()
      FlightCard(modifier = Modifier.padding(LocalSpacing.current.medium), flight = flight)
      // The divider under the flight card appears when details are requested or when the parking
      // button follows.
      if (showDetails || resource != null) {
         SectionDivider()
      }
      if (resource != null) {
         ActionButton(
            modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.medium),
            onClick = { tracker.trackAenaParkingClick(context) },
            content = { AenaParkingButtonContent() }
         )
      }
   }
}

/**
 * Its onLegClick parameter carries the card's measured height, not a click.
 */
@Composable
fun LegCard(
  actions: ReserveWithActions, 
  status: TripStatus?, 
  isEditable: Boolean, 
  showPrice: Boolean, 
  stopsByLeg: Map<String, Any>, 
  flight: Flight?, 
  legs: List<Any>, 
  isFirst: Boolean, 
  zone: Zone?, 
  transitLegs: List<Any>, 
  index: Int, 
  reserveLeg: ReserveLegWithActions, 
  leg: ItineraryLeg, 
  isLast: Boolean, 
  nextLeg: ItineraryLeg?, 
  pagerState: PagerState, 
  tracker: Tracker, 
  navigator: Navigator, 
  onLegClick: (Dp) -> Unit, 
  onLegAction: (ReserveWithActions, ReserveLegWithActions, ItineraryLeg) -> Unit, 
  onClose: () -> Unit, 
  onDetails: () -> Unit
) {
   val context: Context = LocalContext.current

   // A promotion is shown only when a fare exists and has a promotion discount; a null anywhere
   // along the chain gives false.
   val hasPromotion: Boolean = remember(reserveLeg) {
      val companyZoneLegReserve: CompanyZoneLegReserve? = reserveLeg.reserveLeg.companyZoneLegReserve
      val fare: Fare? = companyZoneLegReserve?.fare
      fare?.hasPromotionDiscount == true
   }
   // Only car legs can carry a parking service.
   val service: ParkingService? = remember(leg) {
      (leg as? ItineraryLeg.CarLeg)?.resource?.parkingService
   }
   // Free only for transit legs that have a route and a fare marked free. A transit leg without a
   // route is never free, whatever its fare says.
   val isFree: Boolean = remember(leg) {
      val transitLeg: ItineraryLeg.TransitLeg? = leg as? ItineraryLeg.TransitLeg
      val route: TransitRoute? = transitLeg?.route
      route != null && leg.fare?.isFree() == true
   }
   val cancelled: Boolean = remember(reserveLeg) { reserveLeg.reserveLeg.fullyCancelled }

   // The height is converted from pixels to dp by dividing by the display density. Example: 600 px
   // at density 3.0 gives 200.dp. It is reported on every placement, so the screen's map padding
   // follows size changes.
   AppCard(
      modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
         onLegClick((coordinates.size.height / context.resources.displayMetrics.density).dp)
      }
   ) {
      Column {
         LegCardHeader(
            actions = actions,
            reserveLeg = reserveLeg,
            leg = leg,
            status = status,
            cancelled = cancelled,
            service = service,
            isFree = isFree,
            hasPromotion = hasPromotion,
            stopsByLeg = stopsByLeg,
            legs = legs,
            showPrice = showPrice,
            pagerState = pagerState,
            onLegAction = onLegAction
         )
         // isEditable is forwarded as isOrigin, and the first card uses the compact origin icon.
         // Taps and long taps go to the tracking-only onClose and onDetails callbacks.
         OriginDestinationRow(
            modifier = Modifier.fillMaxWidth(),
            navigator = navigator,
            leg = leg,
            isOrigin = isEditable,
            transitLegs = transitLegs,
            isCompact = isFirst,
            nextLeg = nextLeg,
            onClick = onClose,
            onLongClick = onDetails
         )
         // The isLast flag is passed as showDetails, so only the last card adds a divider after
         // the flight card.
         FlightInfoRow(tracker, context, leg, flight, isLast)
         // The passenger count falls back to 1 when there is no trip plan result or no passenger
         // count.
         OnDemandPassengerInfo(status, leg, zone?.name, actions.reserve.tripPlanResult?.passengers ?: 1)
      }
   }
}

@Composable
fun OriginDestinationRow(
  modifier: Modifier, 
  navigator: Navigator, 
  leg: ItineraryLeg, 
  isOrigin: Boolean, 
  transitLegs: List<Any>, 
  isCompact: Boolean, 
  nextLeg: ItineraryLeg?, 
  onClick: () -> Unit, 
  onLongClick: () -> Unit
) {
   // The address resets to empty on every leg change. It is then filled asynchronously, and the
   // lookup is cancelled and relaunched if the leg changes again.
   val address = remember(leg) { mutableStateOf("") }
   LaunchedEffect(leg) {
      address.value = navigator.getAddress(leg)
   }

   Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)
   ) {
      LegSummary(
         modifier = Modifier.fillMaxWidth(),
         navigator = navigator,
         leg = leg,
         contentPadding = PaddingValues(
            start = LocalSpacing.current.small,
            end = LocalSpacing.current.small,
            bottom = LocalSpacing.current.small
         ),
         iconStyle = if (isCompact) LegIconStyle.ORIGIN_ICON else LegIconStyle.BIG_OUTLINED_CIRCLE,
         isOrigin = isOrigin,
         transitLegs = transitLegs,
         onClick = onClick,
         onLongClick = onLongClick
      )
      // The stop's own address is preferred; the looked-up address stays empty until the lookup
      // finishes.
      val text1: String = leg.to.addressWithStopNumber ?: address.value
      val endTime: OffsetDateTime? = leg.endTime
      // The destination marker takes the next leg's colour and falls back to the accent colour on
      // the last leg or when the colour is missing. It also switches to the destination icon when
      // there is no next leg.
      val color: HexColor? = nextLeg?.color
      val color1: Color? = color?.toColor()
      LegStop(
         modifier = Modifier.fillMaxWidth(),
         contentPadding = PaddingValues(horizontal = LocalSpacing.current.small),
         address = text1,
         time = endTime,
         iconStyle = if (nextLeg != null) LegIconStyle.BIG_OUTLINED_CIRCLE else LegIconStyle.DESTINATION_ICON,
         color = color1 ?: LocalColors.current.accent
      )
   }
}

/**
 * Draws passenger details only for on-demand transit legs; any other leg renders nothing.
 */
@Composable
fun OnDemandPassengerInfo(
  status: TripStatus?, 
  leg: ItineraryLeg, 
  stopName: String?, 
  count: Int
) {
   if (leg is ItineraryLeg.TransitLeg && leg.isOnDemand) {
      Column {
         SectionDivider()
         Column(
            modifier = Modifier.padding(LocalSpacing.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
         ) {
            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.SpaceEvenly,
               verticalAlignment = Alignment.Top
            ) {
               Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.xSmall)) {
                  SubTitle(text = stringResource(2131953009))
                  // The count is both the plural selector and the format argument: the number
                  // of passengers.
                  val formattedStr: String = pluralStringResource(2131820549, count, count)
                  BodyText(text = formattedStr, color = LocalColors.current.textSecondary)
               }
               Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.xSmall)) {
                  SubTitle(text = stringResource(2131953006))
                  // A null status or any other passenger type counts as not wheelchair and selects
                  // the other label.
                  val isWheelChair: Boolean = status?.typeOfPassenger == TypeOfPassenger.Companion.wheelChair
                  BodyText(
                     text = stringResource(if (isWheelChair) 2131953507 else 2131952712),
                     color = LocalColors.current.textSecondary
                  )
               }
            }
            Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.xSmall)) {
               SubTitle(text = stringResource(2131953007))
               // A null stop name is rendered as empty text.
               BodyText(text = stopName.orEmpty(), color = LocalColors.current.textSecondary)
            }
         }
      }
   }
}
