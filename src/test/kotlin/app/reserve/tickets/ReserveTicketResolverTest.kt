package app.reserve.tickets

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.AuthRepository
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.transactionhistory.DateRange
import app.meep.domain.models.triphistory.TripHistoryFilter
import app.meep.login.LoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tortaria.TortaRiaLoader
import tripdetail.TripDetailState

@RunWith(RobolectricTestRunner::class)
class ReserveTicketResolverTest {
    private val koin = GlobalContext.get()

    @Test
    fun aUsersReservesAreListedAndOpenTheirDetailOrTheirTicket() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        // The seed keeps two reserves for this email: a finished bus trip and a bus ticket.
        val email = "ana@example.org"
        val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        assertEquals(Resource.Success(Unit), koin.get<LoginUseCase>().login(email, "secret1").toList().last())
        withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } }

        // The history's first page, newest first, as the Trips tab loads it.
        @Suppress("UNCHECKED_CAST")
        val page = koin.get<TortaRiaLoader>().fetchReserves(TripHistoryFilter(ReserveStatus.ALL, DateRange.TODAY), ReservePageInfo.Page(0)) as Page<Reserve>
        assertEquals(listOf("R-1002", "R-1001"), page.content.map { it.token.value })

        // A finished trip opens its detail; a single bus leg without destination opens its ticket, fetched by its leg token.
        val resolver = ReserveTicketResolver(koin.get())
        assertTrue(resolver.classifyReserve(page.content[1]) is TripDetailState.PastTripDetail)
        val ticket = resolver.classifyReserve(page.content[0]) as TripDetailState.ShowTicket
        assertEquals("TKT-3002-L27-1820", ticket.travelTicket.codifiedTicket)
    }
}
