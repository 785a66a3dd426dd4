/*
 * Reads and writes NetworkPreReserveSingleTickets as a JSON object whose only known key,
 * itineraries, must hold a non-null array. Each array element is delegated to the NetworkItinerary
 * adapter that Moshi resolves for the list type. Any other key is skipped. toJson writes the
 * single key back.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkPreReserveSingleTicketsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkPreReserveSingleTickets>() {
    private val options = JsonReader.Options.of("itineraries")

    /**
     * Built from a parameterized List<NetworkItinerary> type, so Moshi returns a collection
     * adapter that runs each element through the NetworkItinerary adapter.
     */
    private val listOfNetworkItineraryAdapter =
        moshi.adapter<List<NetworkItinerary>>(
            Types.newParameterizedType(List::class.java, NetworkItinerary::class.java),
            emptySet(),
            "itineraries"
        )

    override fun fromJson(reader: JsonReader): NetworkPreReserveSingleTickets {
        var itineraries: List<NetworkItinerary>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itineraries = listOfNetworkItineraryAdapter.fromJson(reader)
                    // A JSON null array fails here, while an empty array [] passes and yields an
                    // empty list.
                    if (itineraries == null) {
                        throw Util.unexpectedNull("itineraries", "itineraries", reader)
                    }
                }
            }
        }
        reader.endObject()

        // An object with no itineraries key, such as {}, throws missingProperty.
        return NetworkPreReserveSingleTickets(
            itineraries = itineraries ?: throw Util.missingProperty("itineraries", "itineraries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPreReserveSingleTickets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("itineraries")
        listOfNetworkItineraryAdapter.toJson(writer, value_.itineraries)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is the exact length of the text: 20 + 1 + 30 + 1.
        return buildString(52) {
            append("GeneratedJsonAdapter")
                .append('(')
                .append("NetworkPreReserveSingleTickets")
                .append(')')
        }
    }
}
