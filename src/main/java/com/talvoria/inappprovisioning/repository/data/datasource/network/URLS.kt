/*
 * Module-internal fixed base URLs for the sandbox and production API hosts.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network

internal object URLS {
    val PRE_URL = "https://apis-sandbox.provider.example:3330/"
    val PRO_URL : String = "https://mw1-apis.provider.example:443"
}
