/*
 * Builds one shared Moshi instance holding both epoch-second adapters and the OffsetDateTime
 * adapter from the remote serialization package.
 */
package app.meep.data.sourcesImpl.local.serialization

import app.meep.data.sourcesImpl.remote.serialization.OffsetDateTimeAdapter
import com.squareup.moshi.Moshi

val moshi: Moshi = Moshi.Builder()
    .add(LocalDateTimeToEpochSecondAdapter)
    .add(InstantToEpochSecondAdapter)
    .add(OffsetDateTimeAdapter())
    .build()
