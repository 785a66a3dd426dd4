package app.meep.deeplink

import androidx.test.core.app.ApplicationProvider
import app.settings.AppConfiguration
import features.Feature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    /**
     * This is read when the test instance is created, so Koin must already be started;
     * GlobalContext.get() throws otherwise.
     */
    private val koin = GlobalContext.get()

    // The resolver as the main activity builds it, with the sections the app's configuration turns on.
    private val resolver = DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), NavStateViewModel(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
    /**
     * These are the feature item types the app's configuration turns on. The travel card test
     * shows that a link whose feature is missing from this list resolves to null.
     */
    private val sections = koin.get<AppConfiguration>().getSections()

    @Test
    fun theServiceUpdatesAndPromotionLinksOpenTheirHomeScreens() = runBlocking {
        val updates = resolver.resolve("app.meep://open/service-updates", sections) { error(it) }
        assertEquals(NavRoute.ScreenRoute.serviceDisruptions, updates?.navCommand)
        val promotion = resolver.resolve("app.meep://open/promotions?id=welcome10", sections) { error(it) }
        assertEquals(NavRoute.ScreenRoute.packsAndPromotions, promotion?.navCommand)
        assertEquals(NavRoute.ScreenRoute.vtc, resolver.resolve("app.meep://open/vtc", sections) { error(it) }?.navCommand)
        // The promotions link yields one positional argument, true, and its id query parameter
        // moves into optionalArgs: ?id=welcome10 becomes promotionDetailId to "welcome10".
        assertEquals(listOf(true), promotion?.args)
        assertEquals(mapOf(NavArg.promotionDetailId to "welcome10"), promotion?.optionalArgs)
    }

    @Test
    fun theTravelCardLinkOpensItsGraphOnlyWhereItsFeatureIsOn() = runBlocking {
        // With the configured sections alone the travel card link gives null. After
        // TravelCardItemType is added to that list, the same link opens holaBarcelonaTickets.
        assertNull(resolver.resolve("app.meep://open/travel_card", sections) { error(it) })
        val command = resolver.resolve("app.meep://open/travel_card", sections + Feature.ItemType.TravelCardItemType) { error(it) }
        assertEquals(NavRoute.ScreenRoute.holaBarcelonaTickets, command?.navCommand)
    }

    @Test
    fun theFerryAndLotteryLinksOpenTheirScreens() = runBlocking {
        // The home graph's ferry tickets, whose nested graph starts at the tickets list (ReceiptsComposable), and the lottery.
        assertEquals(NavRoute.ScreenRoute.ferryTickets, resolver.resolve("app.meep://open/ferry", sections) { error(it) }?.navCommand)
        assertEquals(NavRoute.ScreenRoute.lottery, resolver.resolve("app.meep://open/lottery", sections) { error(it) }?.navCommand)
    }

    @Test
    fun thePushTapAndTheInboxLinkOpenTheInbox() = runBlocking {
        // FcmService's tap intent carries the notification's id as "notificationInbox?notificationId=..."; the link opens it plain.
        val push = resolver.resolve("notificationInbox?notificationId=N-77", sections) { error(it) }
        // The raw route string is accepted as it is, and its query value N-77 moves into
        // optionalArgs under notificationId.
        assertEquals(NavRoute.DetailRoute.notificationInbox, push?.navCommand)
        assertEquals(mapOf(NavArg.notificationId to "N-77"), push?.optionalArgs)
        val link = resolver.resolve("app.meep://open/notificationInbox", sections) { error(it) }
        // The result is compared with a bare NavCommandWithArgs, so the link form must carry no
        // positional or optional args at all.
        assertEquals(NavCommandWithArgs(NavRoute.DetailRoute.notificationInbox), link)
    }
}
