package trips

import remote.api.TripManagerApi

/**
 * The trips data source that `app.di.modules.DataModule` binds, over the back end's `TripManagerApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class TripSource(@Suppress("UNUSED_PARAMETER") api: TripManagerApi)
