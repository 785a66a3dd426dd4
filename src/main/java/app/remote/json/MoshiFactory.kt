package app.remote.json

import app.meep.data.sourcesImpl.remote.serialization.ErrorCodeAdapter
import app.meep.data.sourcesImpl.remote.serialization.InstantAdapter
import app.meep.data.sourcesImpl.remote.serialization.LocalDateAdapter
import app.meep.data.sourcesImpl.remote.serialization.LocalDateTimeAdapter
import app.meep.data.sourcesImpl.remote.serialization.NetworkCoordinateAdapter
import app.meep.data.sourcesImpl.remote.serialization.NetworkPromotionAdapter
import app.meep.data.sourcesImpl.remote.serialization.OffsetDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiFactory {

    fun buildMoshi(
        customNetworkCoordinateAdapter: NetworkCoordinateAdapter? = null
    ): Moshi {
        // Adapters are added in order; Moshi checks them in that order, so an earlier one wins for
        // a type: the reflective Kotlin factory goes last, or it would take ErrorCode from ErrorCodeAdapter.
        return Moshi.Builder()
            .add(InstantAdapter())
            .add(LocalDateAdapter())
            .add(LocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(NetworkPromotionAdapter())
            .add(ErrorCodeAdapter())
            .apply {
                // The coordinate adapter is only registered when one is given; otherwise Moshi's
                // default handling for that type applies.
                if (customNetworkCoordinateAdapter != null) {
                    add(customNetworkCoordinateAdapter)
                }
            }
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
