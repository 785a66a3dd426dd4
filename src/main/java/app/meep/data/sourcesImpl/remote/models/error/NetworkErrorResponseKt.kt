/*
 * Builds a domain Error.Api from the body, converting each error; null errors stay null.
 */
@file:JvmName("NetworkErrorResponseKt")

package app.meep.data.sourcesImpl.remote.models.error

import app.meep.domain.common.state.Error

fun NetworkErrorResponse.toErrorApi() =
    Error.Api(
        timestamp,
        errors?.map(NetworkError::toMeepError)
    )
