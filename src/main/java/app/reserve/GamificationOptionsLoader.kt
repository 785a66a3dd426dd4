/*
 * Builds gamification options as a suspendable step. When disabled, it returns at once with an
 * empty zone id. Otherwise it reads a locale from the profile store and asks the zone repository
 * for that company's zones. It picks the first zone whose transport filter category is
 * Gamification.
 */
package app.reserve

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.gamification.GamificationOptions
import app.steps.SuspendableStep
import repository.ZoneRepository

/**
 * Builds [GamificationOptions] from the enabled flag and the gamification company zone.
 */
internal class GamificationOptionsLoader(
    private val enabled: Boolean,
    private val zoneFetcher: ZoneRepository,
    private val zoneIdSource: UserProfileStore,
) : SuspendableStep<GamificationOptions> {

    override suspend fun execute(): GamificationOptions {
        // Here enabled is false, so the options carry false and no zone lookup happens.
        if (!enabled) return GamificationOptions(enabled, CompanyZoneId(""))

        // A non-success Resource, an empty list or no Gamification zone each yield an empty zone
        // id.
        val zoneId = zoneIdSource
            .fetchLocale()
            .let { (zoneFetcher
                .getZonesForCompany(it) as? Resource.Success)
                ?.data
                ?.firstOrNull { zone -> zone.transportFilterCategory == TransportFilterCategory.Gamification }
                ?.id
            }
            ?: CompanyZoneId("")

        return GamificationOptions(
            parse = true,
            gamificationCompanyZoneId = zoneId
        )
    }
}
