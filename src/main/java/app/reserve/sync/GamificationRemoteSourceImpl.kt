package app.reserve.sync

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.booking.reserve.toInvoiceInfo
import app.meep.domain.models.reserve.InvoiceInfo
import app.meep.data.sourcesImpl.remote.models.booking.reserve.toReserveWithElvaNix
import app.meep.data.sourcesImpl.remote.models.error.toErrorApi
import app.meep.data.sourcesImpl.remote.models.paging.toPage
import app.meep.data.sourcesImpl.remote.models.tripplan.toNetworkTripPlanOptions
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.mapSuccess
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.gamification.fakeGamificationOptions
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.signup.parseErrorResponse
import geo.CoordinateUtils
import geo.MeepPolyUtil
import remote.api.BookingApi
import retrofit2.Response
import tokens.TokenResolver
import java.time.LocalDate

/**
 * [GamificationRemoteSource] over the booking API: reserves are read and written there and mapped with the given
 * company zones and gamification options.
 */
class GamificationRemoteSourceImpl(
    private val bookingApi: BookingApi,
    private val coordinateUtils: CoordinateUtils,
    private val meepPolyUtil: MeepPolyUtil,
    private val imageUrlBuilder: TokenResolver,
) : GamificationRemoteSource {

    private fun NetworkReserve.toReserve(elvaNix: List<CompanyZone>, options: GamificationOptions) =
        toReserveWithElvaNix(elvaNix, options, coordinateUtils, meepPolyUtil, imageUrlBuilder)

    /** All reserves of the zone, unfiltered, mapped without company zones or gamification. */
    override suspend fun loadSettings(companyId: String): List<Reserve> =
        bookingApi.getReserves(companyId, null, true, null, null, null, null, null)
            .content.orEmpty()
            .map { it.toReserve(emptyList(), fakeGamificationOptions) }

    /** The booking API has no reserve-notification endpoint, so the change fails without a call. */
    override suspend fun fetchZone(locale: String, networkCheck: Boolean): Resource<Error, Unit> =
        Resource.Failure(Error.Unknown(UnsupportedOperationException("No reserve notification endpoint")))

    /** Plans the trip and reserves it in one call, in the zone named by [locale]. */
    override suspend fun fetchTripPlans(
        supportedRegions: List<CompanyZone>,
        options: GamificationOptions,
        tripPlanOptions: TripPlanOptions,
        locale: String
    ): Resource<Error, Reserve> =
        bookingApi.planAndReserve(locale, true, tripPlanOptions.toNetworkTripPlanOptions())
            .toResource()
            .mapSuccess { it.toReserve(supportedRegions, options) }

    /** The reserve of the token [locale]. */
    override suspend fun fetchRewards(
        options: GamificationOptions,
        locale: String?,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve> =
        bookingApi.getReserve(locale.orEmpty()).mapSuccess { it.toReserve(supportedRegions, options) }

    /**
     * One page of reserves: [includeBenefits] filters on in progress (null: all), [supportedRegions] on company
     * zone ids.
     */
    override suspend fun fetchPageInfo(
        includeBenefits: Boolean?,
        supportedRegions: List<*>?,
        elvaNix: List<CompanyZone>,
        fromDate: LocalDate?,
        options: GamificationOptions,
        pageInfo: ReservePageInfo?,
        toDate: LocalDate?,
        locale: String
    ): Page<Reserve> =
        bookingApi.getReserves(
            zoneName = locale,
            active = includeBenefits,
            detail = true,
            fromDate = fromDate,
            toDate = toDate,
            size = pageInfo?.numElements,
            companyZoneId = supportedRegions?.joinToString(",") { (it as? CompanyZoneId)?.value ?: it.toString() },
            page = pageInfo?.page,
        ).toPage { reserves -> reserves.map { it.toReserve(elvaNix, options) } }

    /** The reserve of the token [journeyId]. */
    override suspend fun fetchBadges(
        options: GamificationOptions,
        journeyId: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve> =
        bookingApi.getReserve(journeyId).mapSuccess { it.toReserve(supportedRegions, options) }

    /** Cancels the reserve of the token [locale]. */
    override suspend fun observeCampaigns(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Unit> = bookingApi.cancelReserve(locale)

    /** Confirms the pre-reserve [campaignFilter], paid with the payment method [locale]. */
    override suspend fun fetchCampaigns(
        supportedRegions: List<CompanyZone>,
        options: GamificationOptions,
        locale: String?,
        campaignFilter: String
    ): Resource<Error, Reserve> =
        bookingApi.confirmReserve(campaignFilter, true, locale.orEmpty())
            .mapSuccess { it.toReserve(supportedRegions, options) }

    /** Updates the planned reserve [campaignFilter] with the payment method [locale]. */
    override suspend fun fetchZoneCampaigns(
        supportedRegions: List<CompanyZone>,
        includeAllRegions: Boolean,
        options: GamificationOptions,
        locale: String?,
        campaignFilter: String
    ): Resource<Error, Reserve> =
        bookingApi.updateReserve(campaignFilter, includeAllRegions, locale.orEmpty())
            .mapSuccess { it.toReserve(supportedRegions, options) }

    /** The reserve of the token [locale] (the reserve lookup of a `reserve?reserveToken=` link). */
    override suspend fun fetchOffers(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve> =
        bookingApi.getReserve(locale).mapSuccess { it.toReserve(supportedRegions, options) }

    override suspend fun getInvoice(companyZoneLegReserveToken: String, external: Boolean): Resource<Error, InvoiceInfo> =
        bookingApi.getReserveInvoice(companyZoneLegReserveToken, external).mapSuccess { it.toInvoiceInfo() }

    private fun Response<NetworkReserve>.toResource(): Resource<Error, NetworkReserve> {
        val body = body()
        return if (isSuccessful && body != null) {
            Resource.Success(body)
        } else {
            Resource.Failure(parseErrorResponse(errorBody())?.toErrorApi() ?: Error.Server(code()))
        }
    }
}
