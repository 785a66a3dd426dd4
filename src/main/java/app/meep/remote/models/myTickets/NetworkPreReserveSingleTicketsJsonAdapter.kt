/*
 * Reads and writes NetworkPreReserveSingleTickets as a JSON object with a single itineraries key.
 * The list adapter is requested from Moshi for List<NetworkItinerary>, so Moshi's adapter for
 * NetworkItinerary parses each element.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.meep.remote.models.tripplan.NetworkItinerary

public class NetworkPreReserveSingleTicketsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPreReserveSingleTickets>() {
  /**
   * selectName returns index 0 for itineraries and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itineraries")

  private val listOfNetworkItineraryAdapter: JsonAdapter<List<NetworkItinerary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkItinerary::class.java),
      emptySet(), "itineraries")

  public override fun fromJson(reader: JsonReader): NetworkPreReserveSingleTickets {
    var itineraries: List<NetworkItinerary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws unexpectedNull, but an empty array is accepted and yields
        // an empty list.
        0 -> itineraries = listOfNetworkItineraryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itineraries", "itineraries", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, this throws missingProperty instead of defaulting to an empty
    // list.
    return NetworkPreReserveSingleTickets(
        itineraries = itineraries ?: throw Util.missingProperty("itineraries", "itineraries",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPreReserveSingleTickets?) {
    // A null value throws unless the adapter is wrapped with nullSafe, which writes a JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itineraries")
    listOfNetworkItineraryAdapter.toJson(writer, value_.itineraries)

    writer.endObject()
  }

  public override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(" +
      "NetworkPreReserveSingleTickets)") }
}
