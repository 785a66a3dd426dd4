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
class TravelCardLinkTest {
    @Test
    fun theTravelCardLinkOpensItsGraphOnlyWhereItsFeatureIsOn() = runBlocking {
        val koin = GlobalContext.get()
        // The resolver as the main activity builds it, with the sections the app's configuration turns on.
        val resolver = DeepLinkResolver(ApplicationProvider.getApplicationContext(), koin.get(), NavStateViewModel(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val sections = koin.get<AppConfiguration>().getSections()
        assertNull(resolver.resolve("app.meep://open/travel_card", sections) { error(it) })
        val command = resolver.resolve("app.meep://open/travel_card", sections + Feature.ItemType.TravelCardItemType) { error(it) }
        assertEquals(NavRoute.ScreenRoute.holaBarcelonaTickets, command?.navCommand)
    }
}
