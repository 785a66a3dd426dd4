package com.talvoria.inappprovisioning.repository.domain.models

import com.talvoria.inappprovisioning.repository.data.datasource.network.URLS

/** The provisioning SDK's credentials and back-end address, set once by InAppProvisioning's init (written from its callers). */
class SinglentonAPI private constructor(val clientId: String, val clientSecret: String, val baseURL: String) {
    companion object {
        var API: SinglentonAPI? = null
            private set

        /** typeUrl is "PRE" (the sandbox host) or "PRO". */
        fun initAPI(clientId: String, clientSecret: String, typeUrl: String) {
            API = SinglentonAPI(clientId, clientSecret, if (typeUrl == "PRO") URLS.PRO_URL else URLS.PRE_URL)
        }
    }
}
