/*
 * Reads and writes NetworkGetTicketResponse as a JSON object with a single required travelTicket
 * key. The ticket body itself is handled by whatever adapter Moshi supplies for
 * NetworkTravelTicket. A JSON null for the key fails at once, and an object without the key fails
 * after the loop.
 */
package app.meep.remote.models.tripmanager

import app.meep.remote.models.booking.reserve.NetworkTravelTicket
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkGetTicketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkGetTicketResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("travelTicket")

  /**
   * This adapter is resolved once, at construction, and reused for every read and write.
   */
  private val networkTravelTicketAdapter: JsonAdapter<NetworkTravelTicket> =
      moshi.adapter(NetworkTravelTicket::class.java, emptySet(), "travelTicket")

  override fun fromJson(reader: JsonReader): NetworkGetTicketResponse {
    var travelTicket: NetworkTravelTicket? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The ticket adapter consumes the whole nested value before the loop reads the next key.
        0 -> travelTicket = networkTravelTicketAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("travelTicket", "travelTicket", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or {"other":1}, travelTicket is still null here, so missingProperty is thrown.
    return NetworkGetTicketResponse(
        travelTicket = travelTicket ?: throw Util.missingProperty("travelTicket", "travelTicket",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, networkGetTicketResponse: NetworkGetTicketResponse?) {
    if (networkGetTicketResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("travelTicket")
    networkTravelTicketAdapter.toJson(writer, networkGetTicketResponse.travelTicket)

    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkGetTicketResponse").append(')') }
}
