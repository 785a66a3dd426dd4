package news

import remote.api.CampaignApi

/**
 * The news data source that `app.di.modules.DataModule` binds, over the back end's `CampaignApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class NewsSource(@Suppress("UNUSED_PARAMETER") api: CampaignApi)
