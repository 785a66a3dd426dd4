/*
 * Reads and writes NetworkStartTripWithQrRequest as a JSON object with one required key, from. The
 * value of that key is handled by the NetworkPlace adapter obtained from Moshi. Any other key is
 * skipped while reading, and toJson emits only from.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkStartTripWithQrRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkStartTripWithQrRequest>() {
    /**
     * Index 0 in fromJson refers to this single key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from")

    private val networkPlaceAdapter: JsonAdapter<NetworkPlace> =
        moshi.adapter(NetworkPlace::class.java, emptySet(), "from")

    override fun fromJson(reader: JsonReader): NetworkStartTripWithQrRequest {
        reader.beginObject()

        var from: NetworkPlace? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A from key holding a JSON null throws unexpectedNull right away, since the
                // property cannot hold null.
                0 -> from =
                    networkPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
            }
        }
        reader.endObject()
        // Reaching this point with from still null means the key was absent, so missingProperty is
        // thrown, as it is for an input like {"to":1}.
        return NetworkStartTripWithQrRequest(
            from = from ?: throw Util.missingProperty("from", "from", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStartTripWithQrRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        networkPlaceAdapter.toJson(writer, value_.from)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkStartTripWithQrRequest")
        append(')')
    }
}
