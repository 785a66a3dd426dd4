package com.talvoria.inappprovisioning.repository.data.repositories

import com.talvoria.inappprovisioning.repository.data.datasource.network.services.api.InAppProvisioningApi
import com.talvoria.inappprovisioning.repository.domain.repositories.interfaces.InAppProvisioningRepository

/** The repository InAppProvisioning builds over its API (written from its callers). */
class InAppProvisioningRepositoryImpl(override val inAppProvisioningApiObserver: InAppProvisioningApi) : InAppProvisioningRepository
