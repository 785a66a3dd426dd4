/*
 * Builds the InAppProvisioningEndPoints client from the injected interceptor and the base URL held
 * by SinglentonAPI.API.
 */
package com.talvoria.inappprovisioning.repository.data.datasource.network.services.api

import com.talvoria.inappprovisioning.repository.data.datasource.network.NetworkConnectionInterceptor
import com.talvoria.inappprovisioning.repository.data.datasource.network.Retrofit
import com.talvoria.inappprovisioning.repository.data.datasource.network.services.endpoints.InAppProvisioningEndPoints
import com.talvoria.inappprovisioning.repository.domain.models.SinglentonAPI

class InAppProvisioningApi(private val networkConnectionInterceptor: NetworkConnectionInterceptor) {

  /**
   * Calls Retrofit.createInstance on every invocation. The !! throws NullPointerException if
   * SinglentonAPI.API or its baseURL is still null.
   */
  fun instanceInAppProvisioning() = Retrofit.createInstance(
    networkConnectionInterceptor,
    SinglentonAPI.API?.baseURL!!,
  ).create(InAppProvisioningEndPoints::class.java)

}
