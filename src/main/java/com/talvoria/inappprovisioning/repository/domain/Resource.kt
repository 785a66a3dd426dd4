package com.talvoria.inappprovisioning.repository.domain

/** A request's outcome as the provisioning SDK's use case hands it on (written from its callers: UseCaseUtils sets all three). */
data class Resource<T>(var status: Status, var data: T?, var message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
