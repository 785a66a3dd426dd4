/*
 * Starts one local back end for the whole class from the default seed, edited to add charging
 * company zone 5, its charger 5_C1, and zone 5 in the promotion's zone list. Each test resolves
 * the charger through ZoneLookup. It then either composes a sheet or card around the charger, with
 * recording callbacks and a RecordingNavigator, or drives ChargingPointViewModel. The promotion
 * test fetches unseen promotions before the view model loads, and applies the promotion before
 * loading again.
 */
package selreno

import app.start.RecordingNavigator
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.charger.Status
import app.meep.domain.models.companyZone.CompanyZoneId
import app.start.awaitOnMain
import app.start.startOwnBackend
import app.start.stopOwnBackend
import app.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.booking.FooterSheetContentSender
import app.booking.HeaderSheetContentSender
import app.booking.LocalFooterSheetContentSender
import app.booking.LocalHeaderSheetContentSender
import app.booking.LocalMiddleSheetContentSender
import app.booking.MiddleSheetContentSender
import app.booking.SheetFooterContent
import app.booking.SheetModifierProvider
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.campaign.viewmodel.ElectricChargingClickAction
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.SelectDestinationAction
import app.theme.AppThemeContent
import app.tracking.events.Tracker
import org.junit.AfterClass
import org.junit.Rule
import org.koin.compose.KoinContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import promotions3.UnseenPromotionsFetcher
import transit.filter.ZoneLookup

/**
 * A charger's detail (its plugs and state, from the back end) and its sheet's promotion: the zone's promotion that lists the
 * charger's company zone, offered once. Beside the seed's charger, this test's own back end adds a charging company zone of
 * Madrid, a charger and the zone to the promotion.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingPointViewModelTest {
    /**
     * State held here lives for the whole class, not for one test instance.
     */
    companion object {
        /**
         * Set in start before any test runs, and read by stop after the last one.
         */
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            // Ends in a comma, so once inserted right after the companyZones bracket it becomes
            // the first zone, with the seed's own zones following.
            val zone = """{"id": "5", "zone": "MADRID", "name": "City Chargers", "transportMode": "CHARGING_POINT", "transportFilterCat": "CHARGING_POINT",
                "serviceType": "URBAN", "active": true, "activeAndroid": true, "planSearchActive": false, "productSeller": false,
                "faresEstimationActive": false, "bookingActive": false, "companyId": "15", "icons": []},"""
            // The text ends in "],", which removeSuffix strips below, leaving the chargers array
            // open.
            val chargers = """"chargers": [{"id": "5_C1", "companyZoneId": "5", "name": "Plaza de Espana", "lat": 40.4233, "lon": -3.7122, "plugs": [
                {"name": "1", "plugFormat": "CABLE", "plugType": "CHADEMO", "power": 50.0, "status": "OCCUPIED"},
                {"name": "2", "plugFormat": "SOCKET", "plugType": "DOMESTIC_F", "power": 7.4, "status": "AVAILABLE"}]}],"""
            // Each replace changes the seed text only where its exact fragment appears. With the
            // suffix stripped and a comma added, the new charger comes first in the chargers
            // array, ahead of the seed's own. The promotion's list goes from ["1"] to ["1", "5"].
            backend = startOwnBackend(LocalBackend.defaultSeed().replace("\"companyZones\": [", "\"companyZones\": [$zone").replace("\"chargers\": [", chargers.removeSuffix("],") + ",")
                .replace("\"elvaNixWithPromotion\": [\"1\"]", "\"elvaNixWithPromotion\": [\"1\", \"5\"]"))
        }

        /**
         * Stops the class's back end once, after the last test.
         */
        @AfterClass @JvmStatic fun stop() = stopOwnBackend(backend)
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Resolves 5_C1 in zone 5; the casts fail the test if the lookup fails or yields another kind
     * of item.
     */
    private fun charger() = runBlocking { GlobalContext.get().get<ZoneLookup>().resolveVehicles("5_C1", CompanyZoneId("5")) }
        .let { (it as Resource.Success).data as MeepResource.Item.Single.ElectricChargingPoint }

    /** The charger's sheet (selreno.ChargingPointSheet, as the home's resource sheet hosts it): its name, state and plugs; its footer's map button sets the charger as the search's destination. */
    @Test
    fun theSheetShowsTheChargerAndTakesItAsDestination() {
        val charger = charger()
        val navigator = RecordingNavigator()
        val routes = navigator.routes
        val saved = NavStateViewModel()
        // The handler's destination action writes into saved and navigates through the recording
        // navigator, which the final assert reads.
        val directions = CoordinatesSelectedHandler(GlobalContext.get().get<Tracker>(), SelectDestinationAction(saved, navigator))
        compose.setContent {
            // Holds the footer that the sheet hands out through LocalFooterSheetContentSender, so
            // the test can draw it and click it.
            var footer by mutableStateOf<SheetFooterContent?>(null)
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    // The header and middle senders discard their content; only the footer is
                    // kept.
                    CompositionLocalProvider(LocalHeaderSheetContentSender provides HeaderSheetContentSender {},
                        LocalMiddleSheetContentSender provides MiddleSheetContentSender {},
                        LocalFooterSheetContentSender provides FooterSheetContentSender { footer = it }) {
                        Column {
                            // The footer first: the sheet's scrolling body takes the height left below it.
                            footer?.let { Column { it.content(this) } }
                            // The menu action navigates through the same recording navigator, so
                            // any route it opened would also land in routes.
                            SheetModifierProvider(0).ChargingPointSheet(charger, directions, NavigateMenuActionLambda(navigator))
                        }
                    }
                }
            }
        }
        // runCatching turns the failing assertion into null, so the wait goes on until the
        // footer's map button exists.
        awaitOnMain { runCatching { compose.onNodeWithText("View on map button").assertExists() }.getOrNull() }
        compose.onNodeWithText("Plaza de Espana", substring = true).assertExists()
        compose.onNodeWithText("Map sheets charging station status available").assertExists()
        compose.onNodeWithText("View on map button").performClick()
        compose.waitForIdle()
        // Both pairs are compared at once: the charger's position saved under "searchDestination",
        // and search as the only route.
        assertEquals(charger.position to listOf<NavRoute>(NavRoute.ScreenRoute.search), saved.entries["searchDestination"] to routes)
    }

    /** The nearby list's charger card (ChargingPointCards over cards.AlertSection): the charger's name; a tap hands it on. */
    @Test
    fun theChargersCardShowsItsNameAndHandsItOnWhenTapped() {
        val charger = charger()
        // Records every item the click action hands on.
        val tapped = mutableListOf<MeepResource.Item>()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                // ElectricChargingClickAction pairs the recording lambda with the charger it hands
                // on.
                AppThemeContent { ChargingPointCards.showChargingPointCard(charger, onClick = ElectricChargingClickAction({ tapped += it }, charger)) }
            }
        }
        compose.onNodeWithText("Plaza de Espana").performClick()
        compose.waitForIdle()
        // Exactly one tap, handing on this same charger.
        assertEquals(listOf<MeepResource.Item>(charger), tapped)
    }

    /** The charger card (cards.AlertSection) opens no alerts dialog of itself: the dialog shows only from its alerts button. */
    @Test
    fun theChargersCardOpensNoAlertsDialogOfItself() {
        val charger = charger()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { ChargingPointCards.showChargingPointCard(charger, onClick = ElectricChargingClickAction({}, charger)) }
            }
        }
        compose.onNodeWithText("Plaza de Espana").assertExists()
        // Checks that no node in the tree is a dialog right after composition.
        compose.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun aChargerShowsItsPlugsAndOffersTheZonesPromotionOnce() {
        val koin = GlobalContext.get()
        val charger = runBlocking {
            // Unseen promotions are fetched first, in the same blocking call, before the charger
            // is resolved and loaded.
            koin.get<UnseenPromotionsFetcher>().fetch()
            koin.get<ZoneLookup>().resolveVehicles("5_C1", CompanyZoneId("5"))
        }.let { (it as Resource.Success).data as MeepResource.Item.Single.ElectricChargingPoint }
        assertEquals("Plaza de Espana", charger.chargingStation)
        // The test expects the OCCUPIED plug read as UNAVAILABLE, the AVAILABLE plug as AVAILABLE,
        // and the charger AVAILABLE while one plug is.
        assertEquals(Status.AVAILABLE to listOf(Status.UNAVAILABLE, Status.AVAILABLE),
            charger.chargingPointService.status to charger.chargingPointService.plugs.map { it.status })

        val viewModel = koin.get<ChargingPointViewModel>()
        viewModel.loadResource(charger)
        // Waits until neither the promotion nor the estimation is still loading, so both parts of
        // the state are final.
        val shown = awaitOnMain { viewModel.uiStateFlow.value.takeIf { !it.isLoadingPromotion && !it.isLoadingEstimation } }
        // Not yet applied, welcome10 is offered and its dialog is due.
        assertEquals("welcome10" to true, shown.promotion?.id to shown.needToShowPromotionDialog)
        // Applied, the promotion is marked shown: the dialog closes and the charger no longer asks for it.
        viewModel.applyPromotion("welcome10")
        awaitOnMain { viewModel.uiStateFlow.value.takeIf { !it.needToShowPromotionDialog } }
        // Loads the same charger again after the dialog has closed.
        viewModel.loadResource(charger)
        // Only the promotion's loading is awaited this time, because only the dialog flag is
        // asserted.
        val again = awaitOnMain { viewModel.uiStateFlow.value.takeIf { !it.isLoadingPromotion } }
        assertFalse(again.needToShowPromotionDialog)
    }
}
