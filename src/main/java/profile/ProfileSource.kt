package profile

import remote.api.ProfileApi

/**
 * The user's profile data source that `app.di.modules.DataModule` binds, over the back end's `ProfileApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class ProfileSource(@Suppress("UNUSED_PARAMETER") api: ProfileApi)
