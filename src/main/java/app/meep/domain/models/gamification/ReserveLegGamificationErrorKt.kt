/*
 * Helpers that wrap each gamification reservation error in Error.Domain inside Resource.Failure,
 * so callers can return a failure in one call. Java callers reach them through the class
 * ReserveLegGamificationErrorKt.
 */
@file:JvmName("ReserveLegGamificationErrorKt")

package app.meep.domain.models.gamification

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

/**
 * The success type is Nothing because these results never carry data.
 */
fun unknownLocationFailure(): Resource<Error, Nothing> = Resource.Failure(Error.Domain(ReserveLegGamificationError.UnknownLocation))

fun otherLegRunningFailure(): Resource<Error, Nothing> = Resource.Failure(Error.Domain(ReserveLegGamificationError.OtherLegRunning))

fun noGamificationCompaniesAvailableFailure(): Resource<Error, Nothing> = Resource.Failure(Error.Domain(ReserveLegGamificationError.NoGamificationCompaniesAvailable))
