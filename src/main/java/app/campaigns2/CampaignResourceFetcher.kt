package app.campaigns2

import app.campaigns.CampaignFetcher
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType
import campaign.source.CampaignSource
import kotlin.coroutines.cancellation.CancellationException

class CampaignResourceFetcher(private val service: CampaignFetcher) : CampaignSource {
    override suspend fun fetchCampaign(
        userId: String,
        includesTypes: CampaignType,
        testFlag: String,
    ): Resource<Error, List<Campaign>> {
        // Any exception from the service other than cancellation is logged and returned as a failure instead of thrown, so
        // callers only need to inspect the resource.
        return try {
            Resource.Success(service.fetchCampaign(userId, includesTypes, testFlag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            Resource.Failure(Error.Unknown(e))
        }
    }
}
