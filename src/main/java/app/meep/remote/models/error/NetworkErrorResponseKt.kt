/*
 * Converts the response to the domain Error.Api, mapping each entry with toMeepError; a null list
 * stays null.
 */
package app.meep.remote.models.error

import app.meep.domain.common.state.Error

fun NetworkErrorResponse.toErrorApi(): Error.Api {
    return Error.Api(
            this.timestamp,
            this.errors?.map { it.toMeepError() }
    )
}
