/*
 * Wraps Koin's ZoneRepository so that getZonesForCompany throws a SocketTimeoutException. It then
 * builds a TransitRepository over that wrapper and checks that findRoutes returns a
 * Resource.Failure rather than letting the exception escape.
 */
package repository.impl

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.ZoneRepository

@RunWith(RobolectricTestRunner::class)
class TransitRepositoryTest {
    /** The zone lookup timing out ends the route search in a failure, not in the exception. */
    @Test
    fun aZoneLookupThatTimesOutIsAFailure() {
        val koin = GlobalContext.get()
        // Delegation keeps every other ZoneRepository member as Koin's instance, so only the zone
        // lookup is replaced.
        val zones = object : ZoneRepository by koin.get<ZoneRepository>() {
            override suspend fun getZonesForCompany(companyId: String): Resource<Error, List<CompanyZone>> =
                throw SocketTimeoutException("timeout")
        }
        // The other four dependencies are fetched from Koin, their types inferred from the
        // constructor.
        val repository = TransitRepository(zones, koin.get(), koin.get(), koin.get(), koin.get())
        val result = runBlocking { repository.findRoutes("MADRID", null, null, null, null) }
        // The result's toString is the assert message, so an unexpected success shows what came
        // back.
        assertTrue(result.toString(), result is Resource.Failure)
    }
}
