package app.reserve.sync

import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.reserve.ReservePageInfo
import java.io.Serializable
import java.time.LocalDate

/**
 * Remote gamification calls; results are untyped, so callers must cast, and a null return is
 * allowed everywhere.
 */
interface GamificationRemoteSource {
    /**
     * Settings are loaded per company id; every fetch below is scoped by locale, regions or
     * gamification options instead.
     */
    suspend fun loadSettings(companyId: String): Any?
    suspend fun fetchZone(locale: String, networkCheck: Boolean): Any?
    suspend fun fetchTripPlans(
        supportedRegions: List<*>,
        options: GamificationOptions,
        tripPlanOptions: TripPlanOptions,
        locale: String
    ): Any?
    suspend fun fetchRewards(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<*>
    ): Serializable?
    suspend fun fetchPageInfo(
        includeBenefits: Boolean?,
        supportedRegions: List<*>,
        elvaNix: List<*>,
        fromDate: LocalDate,
        options: GamificationOptions,
        pageInfo: ReservePageInfo,
        toDate: LocalDate,
        locale: String
    ): Any?

    suspend fun fetchBadges(
        options: GamificationOptions,
        journeyId: String?,
        supportedRegions: List<*>
    ): Any?
    suspend fun observeCampaigns(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<*>
    ): Any?
    suspend fun fetchCampaigns(
        options: GamificationOptions,
        locale: String,
        supportedRegions: List<*>
    ): Any?
    suspend fun fetchZoneCampaigns(
        supportedRegions: List<*>,
        includeAllRegions: Boolean,
        options: GamificationOptions,
        locale: String,
        campaignFilter: String
    ): Any?
    suspend fun fetchOffers(
        supportedRegions: List<*>,
        options: GamificationOptions,
        locale: String,
        fallback: String?): Any?
}
