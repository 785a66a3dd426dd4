/*
 * Builds UserDataRepository from Koin's instances but with a recording FerryTicketSync. It checks
 * that the push and settings toggles reach clearReturn and clearOutbound in call order.
 */
package app.data.repository2

import app.auth.UserSessionStore
import app.meep.domain.models.notifications.NotificationInboxItem
import fakes.StubActions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import permissions.AccessChecker
import tickets.FerryTicketSource
import tickets.FerryTicketSync

@RunWith(RobolectricTestRunner::class)
class UserDataRepositoryTest {
    @Test
    fun thePushAndSettingsFlagsReachTheRemote() = runBlocking {
        val sent = mutableListOf<String>()
        // Delegating with "by StubActions()" sends every other member to StubActions; only these
        // two overrides record.
        val remote = object : FerryTicketSync by StubActions() {
            override fun clearReturn(enabled: Boolean) { sent += "push $enabled" }
            override fun clearOutbound(enabled: Boolean) { sent += "settings $enabled" }
        }
        val koin = GlobalContext.get()
        val repository = UserDataRepository(koin.get<AccessChecker>(), koin.get<UserSessionStore>(),
            koin.get<FerryTicketSource<List<NotificationInboxItem>>>(), remote)

        repository.setPushEnabled(false)
        repository.setPushEnabled(true)
        repository.updateSettings(false)

        // List equality checks both the order and exactly one call per toggle.
        assertEquals(listOf("push false", "push true", "settings false"), sent)
    }
}
