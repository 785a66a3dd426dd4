package com.talvoria.inappprovisioning.repository.domain.repositories.interfaces

import com.talvoria.inappprovisioning.repository.data.datasource.network.services.api.InAppProvisioningApi

/** What the provisioning use case reads from its repository (written from its callers). */
interface InAppProvisioningRepository {
    val inAppProvisioningApiObserver: InAppProvisioningApi
}
