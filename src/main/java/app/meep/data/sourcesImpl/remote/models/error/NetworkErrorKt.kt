/*
 * Copies each NetworkError field, in order, into a domain MeepError.
 */
@file:JvmName("NetworkErrorKt")

package app.meep.data.sourcesImpl.remote.models.error

import app.meep.domain.common.state.MeepError

fun NetworkError.toMeepError() =
    MeepError(
        id,
        message,
        level,
        category,
        categoryAlt,
        args
    )
