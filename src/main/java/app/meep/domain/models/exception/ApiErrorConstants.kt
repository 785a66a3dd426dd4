/*
 * Holds named ErrorCode instances, each wrapping one fixed API error code string.
 */
package app.meep.domain.models.exception

import app.meep.domain.common.state.ErrorCode

object ApiErrorConstants {
    val UNABLE_END_TRIP_OUT_OF_ZONE = ErrorCode("EC_40075")
    val JOURNEY_PLAY_EXPIRED = ErrorCode("EC_10005")
    val NO_VEHICLES_AVAILABLE = ErrorCode("EC_20063")
    val LOW_BALANCE = ErrorCode("EC_10103")
}
