/*
 * Chooses which bottom sheet body to compose from the SearchRoute held in sheetState. The init,
 * searching, operator and vehicle routes each get a sheet from SearchSheets. The init, operator
 * and vehicle cases first remember a start effect built from their handler and launch it, then
 * draw the sheet. The many callbacks are only forwarded: the init sheet gets the loading, empty,
 * error, retry, dismiss, refresh, screen, header, lead and detail callbacks, the operator sheet
 * gets the itinerary handlers, and the vehicle sheet gets the leg, summary and fare callbacks.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.LegFare
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import runtime.Effects
import app.booking.SheetModifierProvider

/**
 * Lambda for rendering the dynamically sized bottom sheet scaffold content based on the current route.
 */
class DynamicSheetScaffoldContent(
    val sheetState: SearchRoute,
    val onInitRouteStart: InitRouteStartHandler,
    val loadingContent: LoadingContentCallback,
    val emptyContent: EmptyContentCallback,
    val errorState: ErrorStateCallback,
    val retryAction: RetryActionCallback,
    val dismissState: DismissStateCallback,
    val refreshState: RefreshStateCallback,
    val onScreenAction: ScreenActionCallback,
    val headerState: HeaderStateCallback,
    val leadState: LeadStateCallback,
    val detailState: DetailStateCallback,
    val onOperatorRouteStart: OperatorRouteStartHandler,
    val itinerarySelectedHandler: ItinerarySelectedHandler,
    val onItineraryClick: Function1<Itinerary, Unit>,
    val onVehicleRouteStart: VehicleRouteStartHandler,
    val legAction: LegActionCallback,
    val summaryState: SummaryStateCallback,
    val onLegFareClick: Function1<LegFare, Unit>,
    val initRouteAction: InitRouteAction,
    val operatorRouteAction: OperatorRouteAction,
    val vehicleRouteAction: VehicleRouteAction,
) : Function3<SheetModifierProvider, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        scaffoldScope: SheetModifierProvider,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller gave no information about scaffoldScope, meaning its bits under 0xe are
        // zero, the composer compares the scope with the last value: 4 means changed and 2 means
        // unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scaffoldScope)) 4 else 2
        }
        // The body is skipped only when the masked flags are exactly 18 and the composer is
        // skipping. For example, changed 16 with an unchanged scope gives dirty 18 and may skip. A
        // changed scope gives 20, which masks to 16, so the body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each route kind has its own replace group key, so moving from one route kind to
            // another replaces the previous sheet's slots instead of reusing them.
            when {
                sheetState is SearchRoute.InitRoute -> {
                    composer.startReplaceGroup(-25661268)
                    // Remembered start effect, recreated when the handler changes
                    composer.startReplaceGroup(969003859)
                    // The effect is rebuilt only when onInitRouteStart differs from the last
                    // composition or nothing has been stored yet. A stable handler therefore keeps
                    // the same effect object, and that object is launched with Unit as its key.
                    val handlerChanged = composer.changed(onInitRouteStart)
                    var startEffect = composer.rememberedValue()
                    if (handlerChanged || startEffect === Composer.Empty) {
                        startEffect = InitRouteStartEffect(onInitRouteStart, null)
                        composer.updateRememberedValue(startEffect)
                    }
                    composer.endReplaceGroup()
                    Effects.launchedEffect(composer, Unit, startEffect as Function2<*, *, *>)
                    // The init action is wrapped together with the current sheetState, so the
                    // sheet receives a no-argument action. The flags pass on the scope's bits from
                    // dirty together with 0x40.
                    SearchSheets.InitRouteSheet(
                        scaffoldScope,
                        sheetState,
                        InitRouteDispatchAction(initRouteAction, sheetState),
                        loadingContent,
                        emptyContent,
                        errorState,
                        retryAction,
                        dismissState,
                        refreshState,
                        onScreenAction,
                        headerState,
                        leadState,
                        detailState,
                        composer,
                        (dirty and 0xe) or 0x40,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                sheetState is SearchRoute.SearchingRoute -> {
                    composer.startReplaceGroup(969038610)
                    // The searching sheet takes only the scope and its bits from dirty; it has no
                    // start effect and no callbacks.
                    SearchSheets.SearchingSheet(scaffoldScope, composer, dirty and 0xe)
                    composer.endReplaceGroup()
                }

                sheetState is SearchRoute.SelectOperatorRoute -> {
                    composer.startReplaceGroup(-24488290)
                    composer.startReplaceGroup(969042365)
                    // This follows the same remember pattern as the init route: a new
                    // OperatorRouteStartEffect is built only when onOperatorRouteStart changed or
                    // none is stored yet.
                    val handlerChanged = composer.changed(onOperatorRouteStart)
                    var startEffect = composer.rememberedValue()
                    if (handlerChanged || startEffect === Composer.Empty) {
                        startEffect = OperatorRouteStartEffect(onOperatorRouteStart, null)
                        composer.updateRememberedValue(startEffect)
                    }
                    composer.endReplaceGroup()
                    Effects.launchedEffect(composer, Unit, startEffect as Function2<*, *, *>)
                    // The operator action is bound to this sheetState, and both itinerary
                    // callbacks are forwarded unchanged.
                    SearchSheets.SelectItinerarySheet(
                        scaffoldScope,
                        sheetState,
                        OperatorRouteDispatchAction(operatorRouteAction, sheetState),
                        itinerarySelectedHandler,
                        onItineraryClick,
                        composer,
                        (dirty and 0xe) or 0x40,
                    )
                    composer.endReplaceGroup()
                }

                sheetState is SearchRoute.SelectVehicleRoute -> {
                    composer.startReplaceGroup(-24014827)
                    composer.startReplaceGroup(969057564)
                    // This follows the same remember pattern: the effect is rebuilt only when
                    // onVehicleRouteStart changed or none is stored yet.
                    val handlerChanged = composer.changed(onVehicleRouteStart)
                    var startEffect = composer.rememberedValue()
                    if (handlerChanged || startEffect === Composer.Empty) {
                        startEffect = VehicleRouteStartEffect(onVehicleRouteStart, null)
                        composer.updateRememberedValue(startEffect)
                    }
                    composer.endReplaceGroup()
                    Effects.launchedEffect(composer, Unit, startEffect as Function2<*, *, *>)
                    // StateDispatchAction binds vehicleRouteAction to this sheetState, so invoking
                    // it calls the action with this route.
                    SearchSheets.SelectVehicleSheet(
                        scaffoldScope,
                        sheetState,
                        StateDispatchAction(vehicleRouteAction, sheetState),
                        legAction,
                        summaryState,
                        onLegFareClick,
                        composer,
                        (dirty and 0xe) or 0x40,
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // Any other route opens and closes an empty group, so the group structure
                    // stays balanced while nothing is drawn.
                    composer.startReplaceGroup(-23518517)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
