/*
 * Declares eleven suspend remote calls for reserves, campaigns, rewards, badges, offers, zones and
 * invoices. Six return a Resource of Error or Reserve, two return a Resource of Unit, getInvoice
 * returns InvoiceInfo, loadSettings returns a plain list and fetchPageInfo returns a Page. The
 * parameter order shifts between members: zones come first in some and last in others. Because
 * several parameters share types, named arguments keep callers from swapping them.
 */
package app.reserve.sync

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.InvoiceInfo
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import java.time.LocalDate

/**
 * Remote reserve calls of [app.reserve.ReserveRepository]: each takes the company zones and gamification options the
 * reserves are mapped with.
 */
interface GamificationRemoteSource {
    /**
     * Unlike the Resource-returning calls, this returns a bare list, so no Error value reaches the
     * caller here.
     */
    suspend fun loadSettings(companyId: String): List<Reserve>
    /**
     * A Resource of Unit carries only success or an Error, with no payload.
     */
    suspend fun fetchZone(locale: String, networkCheck: Boolean): Resource<Error, Unit>
    suspend fun fetchTripPlans(
        supportedRegions: List<CompanyZone>,
        options: GamificationOptions,
        tripPlanOptions: TripPlanOptions,
        locale: String
    ): Resource<Error, Reserve>
    /**
     * Here locale is nullable, as it also is in fetchCampaigns and fetchZoneCampaigns.
     */
    suspend fun fetchRewards(
        options: GamificationOptions,
        locale: String?,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve>
    /**
     * The company zones arrive as elvaNix, while supportedRegions is an untyped nullable list; the
     * dates, pageInfo and includeBenefits may all be null.
     */
    suspend fun fetchPageInfo(
        includeBenefits: Boolean?,
        supportedRegions: List<*>?,
        elvaNix: List<CompanyZone>,
        fromDate: LocalDate?,
        options: GamificationOptions,
        pageInfo: ReservePageInfo?,
        toDate: LocalDate?,
        locale: String
    ): Page<Reserve>

    suspend fun fetchBadges(
        options: GamificationOptions,
        journeyId: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve>
    /**
     * Like fetchZone, this yields only success or an Error, not a Reserve.
     */
    suspend fun observeCampaigns(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Unit>
    suspend fun fetchCampaigns(
        supportedRegions: List<CompanyZone>,
        options: GamificationOptions,
        locale: String?,
        campaignFilter: String
    ): Resource<Error, Reserve>
    /**
     * Takes the same inputs as fetchCampaigns, plus includeAllRegions.
     */
    suspend fun fetchZoneCampaigns(
        supportedRegions: List<CompanyZone>,
        includeAllRegions: Boolean,
        options: GamificationOptions,
        locale: String?,
        campaignFilter: String
    ): Resource<Error, Reserve>
    /**
     * This takes neither company zones nor gamification options, only a leg reserve token and the
     * external flag.
     */
    suspend fun getInvoice(companyZoneLegReserveToken: String, external: Boolean): Resource<Error, InvoiceInfo>
    suspend fun fetchOffers(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<CompanyZone>
    ): Resource<Error, Reserve>
}
