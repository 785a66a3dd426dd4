package settings

import remote.api.CommonApi

/**
 * The settings data source that `app.di.modules.DataModule` binds, over the back end's `CommonApi`.
 * Written from its callers: nothing injects it or calls a member, so it declares none.
 */
class SettingsSource(@Suppress("UNUSED_PARAMETER") api: CommonApi)
