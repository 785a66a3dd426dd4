package itinerary.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import a0.J1_2
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.toItinerarySummaryUI
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.mycard.ui.compose.detail.screen.add.ViewModelOwners
import app.ui.buttons.signInButton
import card.Cards
import common.BooleanStateSetter
import compose.ComposerGroups
import divider.Dividers
import events.EventCollector
import flight.FlightCards
import flow.FlowStates
import injection.KoinScopes
import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext
import legal.LegalTexts
import legaltext.TermsText
import legs.ItineraryLegsList
import mapcontrol.MapController
import mapcontrol.MapControllers
import map.MapState
import navigation.OnBack
import navigation.OnCompanyZone
import navigation.OnHome
import navigation.OnProfile
import navigation.OnReserve
import navigation.OnRetry
import navigation.OnStops
import navigation.OnTickets
import parkingcard.ParkingResourceCards
import parkingsection.AutomaticParkingSection
import payment.PaymentMethods
import resources.ResourceProvider
import screentracking.ScreenTracking
import sheet.SheetScaffoldStates
import sheet.SheetScaffolds
import app.booking.SheetModifierProvider
import app.snackbar.SnackbarsHostState
import summary.ItinerarySummaries
import terms.TermsCheckboxes
import theme.DialogTransitionSpec
import theme.ThemeLocals
import tracking.TrackedScreen
import y.r0_2

/**
 * Shows the itinerary dialog with an animated transition, and wires the retry, stop, home and back
 * navigation into the dialog content.
 */
fun itineraryScreenDialog(
    dialogState: ItineraryScreenDialogState,
    onDismiss: Function0<Unit>,
    retry: OnRetry?,
    dialogActions: DialogActions,
    navStops: OnStops?,
    navHome: OnHome?,
    navBack: OnBack?,
    composer: Composer,
    flags: Int
) {
    val composerC = composer.q(-809207656)
    var dirty: Int
    // Each parameter takes three bits in dirty. The value 4 means changed and 2 means unchanged. A
    // parameter is only compared when the caller left its bits at zero, so bits the caller already
    // knows are passed through as they are.
    if ((flags and 0xe) == 0) {
        dirty = (if (composerC.K(dialogState)) 4 else 2) or flags
    } else {
        dirty = flags
    }
    if ((flags and 0x70) == 0) {
        dirty = dirty or if (composerC.m(onDismiss)) 32 else 16
    }
    if ((flags and 0x380) == 0) {
        dirty = dirty or if (composerC.m(retry)) 256 else 128
    }
    if ((flags and 0x1c00) == 0) {
        dirty = dirty or if (composerC.m(dialogActions)) 2048 else 1024
    }
    if ((0xe000 and flags) == 0) {
        dirty = dirty or if (composerC.m(navStops)) 16384 else 8192
    }
    if ((0x70000 and flags) == 0) {
        dirty = dirty or if (composerC.m(navHome)) 131072 else 65536
    }
    if ((0x380000 and flags) == 0) {
        dirty = dirty or if (composerC.m(navBack)) 1048576 else 524288
    }
    // Skip when no argument changed since the last composition
    if ((0x2db6db and dirty) == 599186 && composerC.t()) {
        composerC.y()
    } else {
        composerC.i(ThemeLocals.LocalTheme)
        val content = i0.c_2.c(-1779437616, composerC, ItineraryScreenDialogContent(navBack, onDismiss, navHome, retry, navStops, dialogActions))
        // Only dialogState's change bits are forwarded, because it is the only argument the
        // transition takes directly. The other arguments reach the dialog through the captured
        // content lambda.
        androidx.compose.animation.m_2.a(dialogState, null, DialogTransitionSpec, null, "ShowItineraryScreenDialogState", null, content, composerC,
            (dirty and 0xe) or 0x186000, 42)
    }
    // Re-run this composable with the same arguments when its scope is invalidated
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItineraryScreenDialogRestart(dialogState, onDismiss, retry, dialogActions, navStops, navHome, navBack, flags)
    }
}

/**
 * Entry composable for the itinerary screen. It resolves its dependencies and view model, holds
 * the dialog state, and passes everything down to the content and dialog composables.
 */
fun itineraryScreen(
    itineraryId: String,
    coordinate: Coordinate?,
    context2: androidx.fragment.app.J_2?,
    snackbarsHostState: SnackbarsHostState,
    retry: OnRetry?,
    navBack: OnBack?,
    navCompanyZone: OnCompanyZone?,
    navStops: OnStops?,
    navHome: OnHome?,
    navReserve: OnReserve?,
    navProfile: OnProfile?,
    navTickets: OnTickets?,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composerC = composer.q(1847361328)
    val tracker = ScreenTracking.rememberScreenTracker(TrackedScreen.ITINERARY, composerC, 0)
    val context: Context = composerC.i(AndroidCompositionLocals_androidKt.b_5)
    val resourceScope = KoinScopes.currentScope(414512006, 1274527078, composerC, composerC, false)
    composerC.f(1274527144)
    // The provider is resolved again only when the injection scope changes. Otherwise the
    // remembered instance is reused across recompositions.
    val resourceScopeChanged = composerC.K(null) or composerC.K(resourceScope)
    var resourceHolder = composerC.g()
    val empty = Composer.a_2.a
    if (resourceScopeChanged || resourceHolder === empty) {
        resourceHolder = resourceScope.a(null, null, ResourceProvider::class)
        composerC.E(resourceHolder)
    }
    composerC.W(false)
    composerC.W(false)
    val resources = resourceHolder as ResourceProvider
    val legalScope = KoinScopes.currentScope(414512006, 1274527078, composerC, composerC, false)
    composerC.f(1274527144)
    val legalScopeChanged = composerC.K(null) or composerC.K(legalScope)
    var legalHolder = composerC.g()
    if (legalScopeChanged || legalHolder === empty) {
        legalHolder = legalScope.a(null, null, LegalTexts::class)
        composerC.E(legalHolder)
    }
    composerC.W(false)
    composerC.W(false)
    val legalTexts = legalHolder as LegalTexts
    e.e_2.a(false, BackPressedAction(tracker, navBack), composerC, 0, 1)
    composerC.L(-672962501)
    // The view model parameters are rebuilt when the caller marks itineraryId as changed, or when
    // the caller leaves it uncertain and the remembered id differs. A new id therefore yields new
    // parameters.
    val itineraryIdChanged = (((flags and 0xe) xor 6) > 4 && composerC.K(itineraryId)) || (flags and 6) == 4
    var parametersHolder = composerC.g()
    if (itineraryIdChanged || parametersHolder === empty) {
        parametersHolder = ItineraryViewModelParameters(itineraryId)
        composerC.E(parametersHolder)
    }
    val parameters = parametersHolder as Function0<*>
    val storeOwner = ViewModelOwners.current(composerC, false, -1614864554, composerC)
    // Without a ViewModelStoreOwner in the composition, the view model cannot be scoped, so the
    // screen fails immediately.
    if (storeOwner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // Resolve the view model from Koin, keyed by the itinerary id
    val extras = Hl.a_2.a(storeOwner, composerC)
    val koinScope = Ll.c_2.b(composerC)
    val resolvedViewModel = Il.a_2.a(ItineraryScreenViewModel::class, storeOwner.viewModelStore, null, extras, null,
        koinScope, parameters)
    composerC.W(false)
    val itineraryScreenViewModel = resolvedViewModel as ItineraryScreenViewModel
    val state = FlowStates.collectAsState(itineraryScreenViewModel.state, composerC)
    val mapState = FlowStates.collectAsState(itineraryScreenViewModel.mapState, composerC)
    // A coordinate passed by the caller takes priority over the center held in the view model's
    // map state. The zoom always comes from the map state.
    val mapController = MapControllers.rememberMapController(arrayOf<Any>(), coordinate ?: mapState.value.center,
        mapState.value.zoom, composerC)
    composerC.L(-672950326)
    var dialogStateHolder = composerC.g()
    // Created once and kept for the life of this composition. The dialog stays as it is across
    // recompositions and is changed only by the event handler and the dialog actions.
    if (dialogStateHolder === empty) {
        dialogStateHolder = mutableStateOf(ItineraryScreenDialogState.None)
        composerC.E(dialogStateHolder)
    }
    val dialogState = dialogStateHolder as MutableState<ItineraryScreenDialogState>
    composerC.W(false)
    // View model events can open dialogs and navigate, so the handler receives the same
    // dialogState that the dialog composable reads.
    EventCollector.collect(itineraryScreenViewModel, ItineraryScreenEventHandler(navCompanyZone, navReserve, snackbarsHostState, context, navProfile, retry, dialogState, null), composerC, 72)
    val screenState = state.value
    val mapStateValue = mapState.value
    val mapControllerValue = mapController.value
    val termsText = TermsText.withResources(legalTexts.termsText(), 2131951858, 0, 2131951859, null, null, 122)
    val mapBack = MapBackAction(tracker, navBack)
    val sheetCollapsed = SheetCollapsedTracking(tracker)
    val sheetExpanded = SheetExpandedTracking(tracker)
    val summaryTracking = SummaryTracking(tracker)
    composerC.L(-672844446)
    var showDialogHolder = composerC.g()
    // Remembered without keys. The action reads dialogState, which itself never changes identity,
    // so a single instance stays valid.
    if (showDialogHolder === empty) {
        showDialogHolder = ShowDialogAction(dialogState)
        composerC.E(showDialogHolder)
    }
    val showDialog = showDialogHolder as Function0<Unit>
    composerC.W(false)
    val confirm = ConfirmItineraryAction(tracker, itineraryScreenViewModel)
    val openProfile = OpenProfileAction(tracker, navProfile)
    // Shifting flags realigns the caller's change bits with the parameter slots of the composables
    // called below.
    val shiftedLeft = flags shl 3
    itineraryScreenContent(screenState, mapStateValue, mapControllerValue, context2, snackbarsHostState, resources, termsText, mapBack,
        sheetCollapsed, sheetExpanded, summaryTracking, navTickets, showDialog, confirm, openProfile, composerC,
        0x49248 or (shiftedLeft and 0xe000), (flags2 and 0x70) or 0x180)
    val dialogStateValue = dialogState.value
    composerC.L(-672829709)
    var dismissHolder = composerC.g()
    if (dismissHolder === empty) {
        dismissHolder = DismissDialogAction(dialogState)
        composerC.E(dismissHolder)
    }
    val dismissDialog = dismissHolder as Function0<Unit>
    composerC.W(false)
    val dialogActions = DialogActions(itineraryScreenViewModel, dialogState)
    val shiftedRight = flags shr 9
    itineraryScreenDialog(dialogStateValue, dismissDialog, retry, dialogActions, navStops, navHome, navBack, composerC,
        ((flags shr 6) and 0x380) or 0x30 or (shiftedRight and 0xe000) or (shiftedRight and 0x70000) or (0x380000 and shiftedLeft))
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItineraryScreenRestart(itineraryId, coordinate, context2, snackbarsHostState, retry, navBack, navCompanyZone, navStops,
            navHome, navReserve, navProfile, navTickets, flags, flags2)
    }
}

/**
 * Lays out the bottom sheet scaffold with the map behind it and the itinerary sheet in front.
 */
fun itineraryScreenContent(
    screenState: ItineraryScreenState,
    mapState: MapState,
    mapController: MapController,
    context2: androidx.fragment.app.J_2?,
    snackbarsHostState: SnackbarsHostState,
    resources: ResourceProvider,
    termsText: TermsText,
    mapBack: MapBackAction,
    sheetCollapsed: SheetCollapsedTracking,
    sheetExpanded: SheetExpandedTracking,
    summaryTracking: SummaryTracking,
    navTickets: OnTickets?,
    showDialog: Function0<Unit>,
    confirm: ConfirmItineraryAction,
    openProfile: OpenProfileAction,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composerC = composer.q(-277333894)
    val scaffoldState = SheetScaffoldStates.rememberSheetScaffoldState(null, null, composerC, 0, 7)
    var coroutineScopeHolder = composerC.g()
    val empty = Composer.a_2.a
    if (coroutineScopeHolder === empty) {
        // The coroutine scope is remembered once, so work launched from the map effect survives
        // recomposition. It ends when this composable leaves the composition.
        coroutineScopeHolder = a0.S_2.i(EmptyCoroutineContext, composerC)
        composerC.E(coroutineScopeHolder)
    }
    val coroutineScope = coroutineScopeHolder as kotlinx.coroutines.CoroutineScope
    composerC.L(1773638525)
    var mapReadyHolder = composerC.g()
    if (mapReadyHolder === empty) {
        mapReadyHolder = mutableStateOf(false)
        composerC.E(mapReadyHolder)
    }
    // Starts as false. The map content sets it once the map can be driven, and the itinerary
    // effect waits on it before moving the camera.
    val mapReady = mapReadyHolder as MutableState<Boolean>
    composerC.W(false)
    // This effect restarts each time the sheet settles into a new swipe value, so the expanded and
    // collapsed tracking runs once per change.
    a0.S_2.e(composerC, scaffoldState.sheetState.swipeState.currentValue, SheetStateEffect(scaffoldState, sheetExpanded, sheetCollapsed, null))
    val itinerary = screenState.itinerary
    val mapReadyValue = mapReady.value
    // Keyed on both the itinerary and map readiness. It runs again when the itinerary loads after
    // the map is ready, and in the reverse order as well.
    a0.S_2.g(itinerary, mapReadyValue, ItineraryMapEffect(screenState, mapReady, coroutineScope, mapController, null), composerC)
    SheetScaffolds.sheetScaffold(androidx.compose.foundation.layout.u_2.c,
        i0.c_2.c(789203426, composerC, SheetContent(screenState, resources, termsText, summaryTracking, navTickets, showDialog, confirm, openProfile)),
        0.0f, null, null, scaffoldState, null, 0.0f, 0L, false, 0L, 0L,
        i0.c_2.c(203646580, composerC, MapContent(context2, mapController, mapState, snackbarsHostState, mapReady, mapBack)), composerC,
        262198, 384, 4060)
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItineraryScreenContentRestart(screenState, mapState, mapController, context2, snackbarsHostState, resources, termsText,
            mapBack, sheetCollapsed, sheetExpanded, summaryTracking, navTickets, showDialog, confirm, openProfile, flags, flags2)
    }
}

/**
 * Builds the sheet's header, body and footer. The body appears only while an itinerary is loaded,
 * while the header and footer always render.
 */
fun itinerarySheet(
    sheetScope: SheetModifierProvider,
    screenState: ItineraryScreenState,
    resources: ResourceProvider,
    termsText: TermsText,
    summaryTracking: SummaryTracking,
    navTickets: OnTickets?,
    showDialog: Function0<Unit>,
    confirm: ConfirmItineraryAction,
    openProfile: OpenProfileAction,
    composer: Composer,
    flags: Int
) {
    val composerC = composer.q(-1244164644)
    val header = i0.c_2.c(-704097371, composerC, SheetHeaderContent(screenState, summaryTracking))
    val sectionFlags = (flags and 0xe) or 0x6000
    SheetScaffolds.sheetHeader(sheetScope, null, null, null, header, composerC, sectionFlags, 7)
    val itinerary = screenState.itinerary
    composerC.L(231430926)
    if (itinerary != null) {
        SheetScaffolds.sheetBody(sheetScope, null, null, null, i0.c_2.c(-1540240841, composerC, SheetBodyContent(resources, itinerary, screenState)),
            composerC, sectionFlags, 7)
    }
    composerC.W(false)
    SheetScaffolds.sheetFooter(sheetScope, null, null, null,
        i0.c_2.c(-1472962089, composerC, SheetFooterContent(screenState, termsText, navTickets, showDialog, confirm, openProfile)), composerC,
        sectionFlags, 7)
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItinerarySheetRestart(sheetScope, screenState, resources, termsText, summaryTracking, navTickets, showDialog, confirm,
            openProfile, flags)
    }
}

/**
 * Footer holding the flight card, the parking or divider row, payment method selection, ferry
 * terms and the primary action button.
 */
fun itineraryFooter(
    screenState: ItineraryScreenState,
    termsText: TermsText,
    navTickets: OnTickets?,
    showDialog: Function0<Unit>,
    confirm: ConfirmItineraryAction,
    openProfile: OpenProfileAction,
    composer: Composer,
    flags: Int
) {
    val composerC = composer.q(-499201713)
    composerC.L(1832608798)
    // Starts as false and gates the action button's enabled state. The payment selector and the
    // footer effect update it.
    var paymentMethodSelectedHolder = composerC.g()
    val empty = Composer.a_2.a
    if (paymentMethodSelectedHolder === empty) {
        paymentMethodSelectedHolder = mutableStateOf(false)
        composerC.E(paymentMethodSelectedHolder)
    }
    val paymentMethodSelected = paymentMethodSelectedHolder as MutableState<Boolean>
    composerC.W(false)
    val itinerary = screenState.itinerary
    val paymentEnabled = screenState.isPaymentEnabled
    // Restarts whenever the itinerary or the payment-enabled flag changes, so the selection flag
    // is recomputed for the new state.
    a0.S_2.g(itinerary, paymentEnabled, FooterStateEffect(screenState, paymentMethodSelected, null), composerC)
    val modifier = androidx.compose.ui.d_2.a_2.a
    val fillMaxWidth = androidx.compose.foundation.layout.u_2.a
    // Column layout node, emitted by hand
    val measurePolicy = E.l_2.a(E.b_2.c, n0.e_2.a_2.m, composerC, 0)
    val compositeKeyHash = composerC.P
    val localMap = composerC.S()
    val materializedModifier = androidx.compose.ui.c_2.c(composerC, fillMaxWidth)
    val constructor = M0.g_2.a_2.b_5
    composerC.s()
    // On first insertion a new layout node is created. On recomposition the existing node is
    // reused and only its changed properties are updated.
    if (composerC.O) {
        composerC.v(constructor)
    } else {
        composerC.C()
    }
    J1_2.b(composerC, measurePolicy, M0.g_2.a_2.f_4)
    J1_2.b(composerC, localMap, M0.g_2.a_2.e_4)
    val setCompositeKeyHash = M0.g_2.a_2.g_4
    // The composite key hash is written only on insertion or when it differs from the stored
    // value. This avoids redundant updates to the node.
    if (composerC.O || composerC.g() != compositeKeyHash) {
        w.d_2.a(compositeKeyHash, composerC, compositeKeyHash, setCompositeKeyHash)
    }
    J1_2.b(composerC, materializedModifier, M0.g_2.a_2.d_4)
    composerC.L(1213362678)
    val flight = screenState.flight
    if (flight != null) {
        Dividers.divider(0, 1, composerC, null)
        FlightCards.flightCard(androidx.compose.foundation.layout.r_2.f(modifier, composerC.i(ThemeLocals.LocalDimens).spacingMedium), flight, false,
            composerC, 64, 4)
    }
    composerC.W(false)
    val currentItinerary = screenState.itinerary
    // An itinerary with automatic parking shows its parking section. All other cases, including no
    // itinerary, show a plain divider in that spot.
    if (currentItinerary != null && currentItinerary.hasAutomaticParking) {
        composerC.L(-1040220100)
        AutomaticParkingSection.automaticParking(screenState.automaticParking, navTickets, composerC, ((flags shr 3) and 0x70) or 8)
        composerC.W(false)
    } else {
        composerC.L(-1040109926)
        Dividers.divider(0, 1, composerC, null)
        composerC.W(false)
    }
    composerC.L(1213381612)
    if (currentItinerary != null) {
        composerC.L(30052301)
        // Both transit-on-demand checks are cached per itinerary instance. They are recomputed
        // only when a different itinerary arrives.
        val transitOnDemandChanged = composerC.K(currentItinerary)
        var transitOnDemandHolder = composerC.g()
        if (transitOnDemandChanged || transitOnDemandHolder === empty) {
            transitOnDemandHolder = currentItinerary.isTransitOnDemand()
            composerC.E(transitOnDemandHolder)
        }
        val isTransitOnDemand = transitOnDemandHolder as Boolean
        composerC.W(false)
        composerC.L(30055893)
        val bookableChanged = composerC.K(currentItinerary)
        var bookableHolder = composerC.g()
        if (bookableChanged || bookableHolder === empty) {
            bookableHolder = currentItinerary.isTransitOnDemandBookable()
            composerC.E(bookableHolder)
        }
        val isBookable = bookableHolder as Boolean
        composerC.W(false)
        composerC.L(1213385368)
        // The selector appears only when the itinerary needs a payment method and payment is
        // enabled. In every other case paymentMethodSelected keeps whatever value the effect gives
        // it.
        if (currentItinerary.paymentMethodNeeded && paymentEnabled) {
            composerC.L(30061852)
            // Ferry terms acceptance starts unchecked. It is passed to the selection action so
            // that choosing a payment can take the acceptance into account.
            var ferryTermsHolder = composerC.g()
            if (ferryTermsHolder === empty) {
                ferryTermsHolder = mutableStateOf(false)
                composerC.E(ferryTermsHolder)
            }
            val ferryTermsAccepted = ferryTermsHolder as MutableState<Boolean>
            composerC.W(false)
            val elvaNixId: List<CompanyZoneId> = currentItinerary.elvaNixId
            val onPaymentMethodSelected = PaymentMethodSelectedAction(currentItinerary, ferryTermsAccepted, paymentMethodSelected)
            composerC.L(30079355)
            var dismissHolder = composerC.g()
            if (dismissHolder === empty) {
                // Remembered once. The dismiss action only touches paymentMethodSelected, which
                // keeps its identity.
                dismissHolder = PaymentMethodDismissAction(paymentMethodSelected, 0)
                composerC.E(dismissHolder)
            }
            val onPaymentMethodDismiss = dismissHolder as Function0<Unit>
            composerC.W(false)
            PaymentMethods.paymentMethodSelector(null, elvaNixId, true, null, onPaymentMethodSelected, onPaymentMethodDismiss, null, null,
                composerC, 197056, 201)
            Dividers.divider(0, 1, composerC, null)
            if (currentItinerary.isFerry()) {
                val dimensLocal = ThemeLocals.LocalDimens
                val termsModifier = androidx.compose.foundation.layout.r_2.j(androidx.compose.foundation.layout.r_2.h(modifier,
                    composerC.i(dimensLocal).spacingMedium, 0.0f, 2), 0.0f, composerC.i(dimensLocal).spacingMedium, 0.0f,
                    composerC.i(dimensLocal).spacingLarge, 5)
                val accepted = ferryTermsAccepted.value
                composerC.L(30099292)
                var setterHolder = composerC.g()
                if (setterHolder === empty) {
                    setterHolder = BooleanStateSetter(ferryTermsAccepted, 1)
                    composerC.E(setterHolder)
                }
                val onAcceptedChange = setterHolder as Function1<Boolean, Unit>
                composerC.W(false)
                TermsCheckboxes.termsCheckbox(termsModifier, accepted, 3, null, termsText, onAcceptedChange, null, composerC,
                    0x30000 or ((flags shl 9) and 0xe000), 72)
            }
        }
        composerC.W(false)
        if (isTransitOnDemand) {
            composerC.L(933300727)
            composerC.L(30105469)
            // A bookable itinerary shows a fixed resource string. Otherwise the itinerary's own
            // booking info text is shown.
            val infoText = if (isBookable) R0.d_2.b(composerC, 2131953284) else currentItinerary.transitOnDemandBookingInfo
            composerC.W(false)
            val dimensLocal = ThemeLocals.LocalDimens
            val cardModifier = androidx.compose.foundation.layout.r_2.f(fillMaxWidth, composerC.i(dimensLocal).spacingMedium)
            val cardColor: Long
            if (isBookable) {
                composerC.L(30120193)
                val successColors = composerC.i(ThemeLocals.LocalColors).success
                composerC.W(false)
                cardColor = successColors.a
            } else {
                composerC.L(30120841)
                cardColor = composerC.i(ThemeLocals.LocalColors).neutral
                composerC.W(false)
            }
            // The card background is the chosen color at 16% opacity: success when bookable,
            // neutral otherwise.
            Cards.coloredCard(cardModifier, null, u0.f0_2.b(0.16f, cardColor), 0.0f, null,
                i0.c_2.c(-781825223, composerC, TransitOnDemandInfoContent(isBookable, infoText)), composerC, 196608, 26)
            Dividers.divider(0, 1, composerC, null)
            // For transit on demand, the action button exists only when the trip is bookable. It
            // opens the dialog rather than confirming directly.
            if (isBookable) {
                val buttonModifier = androidx.compose.foundation.layout.r_2.f(fillMaxWidth, composerC.i(dimensLocal).spacingMedium)
                val buttonText = R0.d_2.b(composerC, 2131953283)
                // The button stays disabled until paymentMethodSelected is true, and it shows the
                // loading state from the screen state.
                val enabled = paymentMethodSelected.value
                signInButton(buttonModifier, buttonText, showDialog, openProfile, null, screenState.isLoading, enabled, 0L, 0L, null, null,
                    null, composerC, ((flags shr 3) and 0x380) or ((flags shr 6) and 0x1c00), 0, 3984)
            }
            composerC.W(false)
        } else {
            composerC.L(936381290)
            val buttonModifier = androidx.compose.foundation.layout.r_2.f(fillMaxWidth, composerC.i(ThemeLocals.LocalDimens).spacingMedium)
            val buttonText = R0.d_2.b(composerC, 2131953124)
            val enabled = paymentMethodSelected.value
            // The standard path confirms the itinerary directly through the confirm action.
            signInButton(buttonModifier, buttonText, confirm, openProfile, null, screenState.isLoading, enabled, 0L, 0L, null, null, null,
                composerC, (flags shr 6) and 0x1f80, 0, 3984)
            composerC.W(false)
        }
    }
    // Closes the open groups, including the column layout node emitted above, before the restart
    // scope is read.
    val scope = ComposerGroups.endGroups(composerC, false, true)
    if (scope != null) {
        scope.d = ItineraryFooterRestart(screenState, termsText, navTickets, showDialog, confirm, openProfile, flags)
    }
}

/**
 * Shows the itinerary summary when one is loaded, and a placeholder of the same padding otherwise.
 */
fun itineraryHeader(screenState: ItineraryScreenState, summaryTracking: SummaryTracking, composer: Composer, flags: Int) {
    val composerC = composer.q(424880783)
    val itinerary = screenState.itinerary
    composerC.L(-939347271)
    val unit: Unit?
    if (itinerary == null) {
        unit = null
    } else {
        val fillMaxWidth = androidx.compose.foundation.layout.u_2.a
        val dimensLocal = ThemeLocals.LocalDimens
        val bottomPadding = composerC.i(dimensLocal).spacingMedium
        ItinerarySummaries.itinerarySummary(androidx.compose.foundation.layout.r_2.j(fillMaxWidth, composerC.i(dimensLocal).spacingMedium, 0.0f,
            composerC.i(dimensLocal).spacingMedium, bottomPadding, 2), itinerary.toItinerarySummaryUI(), itinerary.legs, summaryTracking,
            composerC, ((flags shl 6) and 0x1c00) or 0x240, 0)
        // The Unit result only marks that a summary was drawn, which decides below whether the
        // placeholder is needed.
        unit = Unit
    }
    composerC.W(false)
    // Placeholder while the itinerary is not loaded yet
    if (unit == null) {
        ItinerarySummaries.itinerarySummaryPlaceholder(androidx.compose.foundation.layout.r_2.f(androidx.compose.foundation.layout.u_2.a,
            composerC.i(ThemeLocals.LocalDimens).spacingMedium), composerC, 0)
    }
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItineraryHeaderRestart(screenState, summaryTracking, flags)
    }
}

/**
 * Scrollable detail list. An automatic parking card comes first when the itinerary has one,
 * followed by every leg with its resources.
 */
fun itineraryDetail(resources: ResourceProvider, itinerary: Itinerary, legResources: Map<*, *>, composer: Composer, flags: Int) {
    val composerC = composer.q(872379618)
    val modifier = androidx.compose.ui.d_2.a_2.a
    val dimensLocal = ThemeLocals.LocalDimens
    Dividers.divider(0, 0, composerC, androidx.compose.foundation.layout.r_2.h(modifier, composerC.i(dimensLocal).spacingMedium, 0.0f, 2))
    val fillMaxWidth = androidx.compose.foundation.layout.u_2.a
    val scrollModifier = r0_2.c(fillMaxWidth, r0_2.b(composerC))
    // Scrollable column layout node, emitted by hand
    val measurePolicy = E.l_2.a(E.b_2.c, n0.e_2.a_2.m, composerC, 0)
    val compositeKeyHash = composerC.P
    val localMap = composerC.S()
    val materializedModifier = androidx.compose.ui.c_2.c(composerC, scrollModifier)
    val constructor = M0.g_2.a_2.b_5
    composerC.s()
    if (composerC.O) {
        composerC.v(constructor)
    } else {
        composerC.C()
    }
    J1_2.b(composerC, measurePolicy, M0.g_2.a_2.f_4)
    J1_2.b(composerC, localMap, M0.g_2.a_2.e_4)
    val setCompositeKeyHash = M0.g_2.a_2.g_4
    if (composerC.O || composerC.g() != compositeKeyHash) {
        w.d_2.a(compositeKeyHash, composerC, compositeKeyHash, setCompositeKeyHash)
    }
    J1_2.b(composerC, materializedModifier, M0.g_2.a_2.d_4)
    val automaticParkingResource: ItineraryLegResource? = itinerary.automaticParkingResource
    composerC.L(-1831483562)
    if (automaticParkingResource != null) {
        val cardModifier = androidx.compose.foundation.layout.r_2.f(fillMaxWidth, composerC.i(dimensLocal).spacingMedium)
        // Only walking legs are handed to the parking card. Other leg types are ignored there.
        val legs: Iterable<ItineraryLeg> = itinerary.legs
        val walkingLegs = ArrayList<ItineraryLeg.WalkingLeg>()
        for (leg in legs) {
            if (leg is ItineraryLeg.WalkingLeg) {
                walkingLegs.add(leg)
            }
        }
        ParkingResourceCards.parkingResourceCard(cardModifier, resources, automaticParkingResource, uk.p_2.M(walkingLegs), composerC, 4672)
        Dividers.divider(0, 0, composerC, androidx.compose.foundation.layout.r_2.h(modifier, composerC.i(ThemeLocals.LocalDimens).spacingMedium,
            0.0f, 2))
    }
    composerC.W(false)
    ItineraryLegsList.itineraryLegs(androidx.compose.foundation.layout.r_2.f(androidx.compose.foundation.layout.u_2.a,
        composerC.i(ThemeLocals.LocalDimens).spacingMedium), resources, itinerary.legs, legResources, 0L, false, null, null, composerC, 4672, 240)
    // Ends the scrollable column node opened above. It must pair with the node start, or the
    // composition's group structure breaks.
    composerC.W(true)
    val scope = composerC.Y()
    if (scope != null) {
        scope.d = ItineraryDetailRestart(resources, itinerary, legResources, flags)
    }
}
