package news

import app.meep.data.sourcesImpl.remote.models.campaigns.toServiceUpdate
import app.meep.domain.common.state.Resource
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.auth.UserProfileStore
import remote.api.CampaignApi

/**
 * The selected zone's service updates (written from its callers: the services updates list and an update's detail).
 * The last list loaded is kept, since an update's id is given when it is mapped and the detail finds it by that id.
 */
class AlertSource(
    private val api: CampaignApi,
    private val zones: UserProfileStore,
    private val companyZones: repository.ZoneRepository,
) {
    private var last: List<ServiceUpdate> = emptyList()

    suspend fun getServiceUpdates(): List<ServiceUpdate> {
        val zoneId = zones.fetchLocale()  // the selected zone's id
        val companyZoneList = (companyZones.getZonesForCompany(zoneId) as? Resource.Success)?.data.orEmpty()
        return api.getServiceUpdates(zoneId).toServiceUpdate(companyZoneList).also { last = it }
    }

    fun getServiceUpdate(id: String): ServiceUpdate? = last.firstOrNull { it.id == id }
}
