/*
 * Sets the profile locale to a zone, then checks two things. The packs view model must list that
 * zone's packs. The purchase view model opened with a pack's identifier must load that same pack.
 */
package talveno

import app.auth.UserProfileStore
import app.start.awaitOnMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacksViewModelTest {
    @Test
    fun theZonesPacksListThenAPackOpensForPurchase() {
        val koin = GlobalContext.get()
        // runBlocking makes sure the locale is stored before either view model is created.
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        // The packs list: the zone's card products of type PACK (GET fares/api/v1/products/zone/MADRID?productType=PACK).
        val packs = koin.get<PacksViewModel>()
        // The lambda stays null until the state is Success, so awaitOnMain waits for the load.
        assertEquals(listOf("5-ride pack"), awaitOnMain { (packs.state.value as? PacksState.Success)?.packs?.map { it.name } })
        // A pack's detail: the listed pack, for purchase.
        val purchase = koin.get<ZoneCardPurchaseViewModel> { parametersOf("ZP-PACK5") }
        assertEquals("5-ride pack", awaitOnMain { purchase.state.value.pack?.name })
    }
}
