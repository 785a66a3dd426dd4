/*
 * Exception wrapping an optional API error and taking its message, or null.
 */
package app.meep.domain.models.exception.old

import app.meep.domain.common.state.Error

data class MeepApiException(
    val meepApiErrorResponse: Error.Api?
) : Exception(meepApiErrorResponse?.message)
