package zones2

import repository.ZoneModeRepository
import app.auth.UserProfileStore
import app.meep.domain.models.itinerary.ItineraryRouteTemplate

/** Loads data from [ZoneModeRepository] for the current locale. */
class ZoneModeLoader(
    val session: UserProfileStore,
    val modeRepository: ZoneModeRepository,
) {
    /**
     * Loads the repository's data for the [session] locale.
     *
     * @return the repository's result for the locale
     */
    suspend fun loadZoneMode() = modeRepository.loadZonesForCompany(session.fetchLocale()).filterIsInstance<ItineraryRouteTemplate>().toSet()
}
