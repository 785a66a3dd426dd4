package vehicles

import remote.api.VehicleApi

/**
 * The user's vehicles data source that `app.di.modules.DataModule` binds, over the back end's `VehicleApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class VehicleSource(@Suppress("UNUSED_PARAMETER") api: VehicleApi)
