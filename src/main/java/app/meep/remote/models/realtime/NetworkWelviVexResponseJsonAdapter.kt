/*
 * Converts NetworkWelviVexResponse to and from JSON, reading the vehicle list through a
 * List<NetworkTelroVik> adapter obtained from Moshi and the etag as a String. Both fields are
 * required: fromJson collects them in nullable locals during one pass over the object and builds
 * the result only after endObject.
 */
package app.meep.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes NetworkWelviVexResponse; a missing or null vehiclePositions or etag throws
 * instead of producing a partial object.
 */
class NetworkWelviVexResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWelviVexResponse>() {
    /**
     * Index 0 is vehiclePositions and index 1 is etag, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehiclePositions",
        "etag"
    )
    /**
     * Decoding of each element is delegated to whatever adapter Moshi resolves for
     * NetworkTelroVik.
     */
    private val listOfNetworkTelroVikAdapter: JsonAdapter<List<NetworkTelroVik>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkTelroVik::class.java
            ),
            emptySet(),
            "vehiclePositions"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "etag"
    )

    /**
     * The capacity 48 is only a size hint for the buffer that holds the fixed adapter name.
     */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("NetworkWelviVexResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkWelviVexResponse {
        var vehiclePositions: List<NetworkTelroVik>? = null
        var etag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    vehiclePositions = listOfNetworkTelroVikAdapter.fromJson(reader)
                    // An explicit null is rejected immediately, before the rest of the object is
                    // read.
                    if (vehiclePositions == null) {
                        throw Util.unexpectedNull(
                            "vehiclePositions", "vehiclePositions",
                            reader
                        )
                    }
                }

                1 -> {
                    etag = stringAdapter.fromJson(reader)
                    if (etag == null) {
                        throw Util.unexpectedNull("etag", "etag", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is only detected here, after the whole object has been consumed.
        return NetworkWelviVexResponse(
            vehiclePositions = vehiclePositions ?: throw Util.missingProperty(
                "vehiclePositions",
                "vehiclePositions", reader
            ),
            etag = etag ?: throw Util.missingProperty("etag", "etag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkWelviVexResponse?) {
        // vehiclePositions is written before etag, whatever order the input had.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehiclePositions")
        listOfNetworkTelroVikAdapter.toJson(writer, value_.vehiclePositions)
        writer.name("etag")
        stringAdapter.toJson(writer, value_.etag)
        writer.endObject()
    }
}
