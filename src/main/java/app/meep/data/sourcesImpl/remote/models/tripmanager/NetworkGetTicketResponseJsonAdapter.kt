/*
 * Reads and writes NetworkGetTicketResponse as a JSON object with one required key, travelTicket.
 * The value of that key is handed to the NetworkTravelTicket adapter obtained from Moshi. Any
 * other key is skipped while reading.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkTravelTicket
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkGetTicketResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkGetTicketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("travelTicket")

    private val networkTravelTicketAdapter: JsonAdapter<NetworkTravelTicket> =
        moshi.adapter(NetworkTravelTicket::class.java, emptySet(), "travelTicket")

    override fun fromJson(reader: JsonReader): NetworkGetTicketResponse {
        reader.beginObject()

        var travelTicket: NetworkTravelTicket? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for travelTicket fails at once with unexpectedNull instead
                // of being stored.
                0 -> travelTicket = networkTravelTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "travelTicket",
                    "travelTicket",
                    reader
                )
            }
        }
        reader.endObject()
        // If the key never appeared, the local variable is still null and missingProperty is
        // thrown; for example, an input of {} fails here, not inside the loop.
        return NetworkGetTicketResponse(
            travelTicket = travelTicket ?: throw Util.missingProperty("travelTicket", "travelTicket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkGetTicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the travelTicket key is written, and no null check of the field is needed because
        // the property is non-null.
        writer.beginObject()
        writer.name("travelTicket")
        networkTravelTicketAdapter.toJson(writer, value_.travelTicket)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkGetTicketResponse")
        append(')')
    }
}
