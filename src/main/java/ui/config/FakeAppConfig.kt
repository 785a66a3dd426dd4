/*
 * Fixes every AppConfiguration value to a constant: zero retries and version code, an empty item
 * list, debug mode off but debugging enabled, and default settings wrapped around one string
 * resource id.
 */
package ui.config

import app.settings.AppConfiguration
import app.meep.R
import app.state.ListState

object FakeAppConfig : AppConfiguration() {
    override val environment          = DefaultContentHolder.defaultContent
    override val apiKey               = "fakeApiKey"
    override val appId                = "fakeAppId"
    override val baseUrl              = "fakeBaseUrl"
    override val retryCount           = 0
    /**
     * emptyList<Nothing>() is a subtype of every List<T>, so it fits whatever element type the
     * parent declares.
     */
    override val items                = emptyList<Nothing>()
    override val userAgent            = "fakeUserAgent"
    override val buildNumber          = "0"
    override val sessionTimeout       = 11L
    override val isDebugMode          = false
    override val isDebugEnabled       = true
    override val defaultSettings      = ListState(R.string.default_value)
    override val versionCode          = 0
}
