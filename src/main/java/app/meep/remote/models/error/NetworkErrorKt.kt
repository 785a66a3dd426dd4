/*
 * Maps a NetworkError to the domain MeepError, passing its six fields by position in declaration
 * order.
 */
package app.meep.remote.models.error

import app.meep.domain.common.state.MeepError

fun NetworkError.toMeepError(): MeepError {
    return MeepError(
            this.id,
            this.message,
            this.level,
            this.category,
            this.categoryAlt,
            this.args
    )
}
