/*
 * Converts NetworkTripPlanResult to and from JSON with Moshi, handing each property to a nested
 * adapter that is obtained once when the adapter is built. fromJson reads the object's fields by
 * name into local nullable variables and skips unknown names. Once the object is closed, it
 * requires date and from and builds the result. toJson writes all six names in a fixed order. It
 * rejects a null result, so nullable use needs nullSafe().
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkAdditionalProperty

import strings.TextTemplate

import java.time.OffsetDateTime

class NetworkTripPlanResultJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripPlanResult>() {
    /**
     * Each name's index must match its branch in fromJson's when, so reordering names means
     * reordering branches.
     */
    private val options = JsonReader.Options.of("date", "from", "to", "itineraries", "searchId", "passengers")
    /**
     * The last argument is the property name Moshi reports in errors raised by that nested
     * adapter.
     */
    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "date")
    private val networkTripPlanPlaceAdapter = moshi.adapter<NetworkTripPlanPlace>(NetworkTripPlanPlace::class.java, emptySet(), "from")
    private val nullableNetworkTripPlanPlaceAdapter = moshi.adapter<NetworkTripPlanPlace?>(NetworkTripPlanPlace::class.java, emptySet(), "to")
    private val nullableListOfNetworkItineraryAdapter = moshi.adapter<List<NetworkItinerary>?>(Types.newParameterizedType(List::class.java, NetworkItinerary::class.java), emptySet(), "itineraries")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "searchId")
    private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter = moshi.adapter<Map<String, NetworkAdditionalProperty>?>(Types.newParameterizedType(Map::class.java, String::class.java, NetworkAdditionalProperty::class.java), emptySet(), "passengers")

    override fun toString(): String = TextTemplate.build(43, "GeneratedJsonAdapter(NetworkTripPlanResult)", "toString(...)")

    override fun fromJson(reader: JsonReader): NetworkTripPlanResult {
        reader.beginObject()
        var date: OffsetDateTime? = null
        var from: NetworkTripPlanPlace? = null
        var to: NetworkTripPlanPlace? = null
        var itineraries: List<NetworkItinerary>? = null
        var searchId: String? = null
        var passengers: Map<String, NetworkAdditionalProperty>? = null
        // If a key repeats, its later value overwrites the earlier one, because each branch simply
        // reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both calls: skipping only the name would leave its
                    // value to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for date fails here with unexpectedNull, while an
                    // absent date is caught only after the loop with missingProperty.
                    date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    // The from field follows the same rule as date: null fails here and absence
                    // fails at construction.
                    from = networkTripPlanPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                }
                2 -> {
                    // The to, itineraries, searchId and passengers fields treat JSON null and
                    // absence alike, leaving the variable null.
                    to = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                }
                3 -> {
                    itineraries = nullableListOfNetworkItineraryAdapter.fromJson(reader)
                }
                4 -> {
                    searchId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    passengers = nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The required-field checks run after endObject, so a missing date is reported only once
        // the whole object has been consumed.
        return NetworkTripPlanResult(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to,
            itineraries = itineraries,
            searchId = searchId,
            passengers = passengers
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTripPlanResult?) {
        if (value_ == null) {
            // Writing a null result throws at once instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("from")
        networkTripPlanPlaceAdapter.toJson(writer, value_.from)
        // Nullable values still go through their adapters, so whether a null "to" key appears
        // depends on the writer's null handling.
        writer.name("to")
        nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.to)
        writer.name("itineraries")
        nullableListOfNetworkItineraryAdapter.toJson(writer, value_.itineraries)
        writer.name("searchId")
        nullableStringAdapter.toJson(writer, value_.searchId)
        writer.name("passengers")
        nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.toJson(writer, value_.passengers)
        writer.endObject()
    }
}
