/*
 * Reads and writes NetworkTripPlanResult JSON through Moshi. The constructor resolves a delegate
 * for each field type, including parameterized List and Map types. fromJson collects the keys into
 * nullable locals and builds the result only after the whole object has been read. At that point
 * the two required fields, date and from, are checked. toJson writes all six keys in a fixed
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkTripPlanResultJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTripPlanResult>() {

    /**
     * The index of each name here is what the when in fromJson matches on, so the order must stay
     * aligned with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "from",
        "to",
        "itineraries",
        "searchId",
        "passengers"
    )

    /**
     * Moshi has no built-in java.time support, so the given Moshi instance must supply an
     * OffsetDateTime adapter, or this constructor throws.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "date"
    )

    /**
     * Same element type as the adapter below. It is kept separate because from is required while
     * to may be null.
     */
    private val networkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace> = moshi.adapter(
        NetworkTripPlanPlace::class.java,
        emptySet(),
        "from"
    )

    private val nullableNetworkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace?> =
        moshi.adapter(
            NetworkTripPlanPlace::class.java,
            emptySet(),
            "to"
        )

    /**
     * The element type is fixed with Types.newParameterizedType, so each array element is decoded
     * as a NetworkItinerary.
     */
    private val nullableListOfNetworkItineraryAdapter: JsonAdapter<List<NetworkItinerary>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkItinerary::class.java
        ),
        emptySet(),
        "itineraries"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "searchId"
    )

    /**
     * Decodes a JSON object whose keys are strings and whose values are NetworkAdditionalProperty.
     */
    private val nullableMapOfStringNullableNetworkAdditionalPropertyAdapter: JsonAdapter<Map<String, NetworkAdditionalProperty>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                NetworkAdditionalProperty::class.java
            ),
            emptySet(),
            "passengers"
        )


    /**
     * date and from are nullable here only while reading. Their presence is checked after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): NetworkTripPlanResult {
        var date: OffsetDateTime? = null
        var from: NetworkTripPlanPlace? = null
        var to: NetworkTripPlanPlace? = null
        var itineraries: List<NetworkItinerary>? = null
        var searchId: String? = null
        var passengers: Map<String, NetworkAdditionalProperty>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit "date": null fails here, right away, with a JsonDataException from
                // Util.unexpectedNull. A missing key fails later, in the constructor call.
                0 -> {
                    date = this.offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                }
                1 -> {
                    from = this.networkTripPlanPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "from", "from", reader
                    )
                }
                2 -> to = this.nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                3 -> itineraries = this.nullableListOfNetworkItineraryAdapter.fromJson(reader)
                4 -> searchId = this.nullableStringAdapter.fromJson(reader)
                5 -> passengers =
                    this.nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.fromJson(reader)
                -1 -> {
                    // Consumes an unknown name and its whole value, nested objects included, so
                    // that the next loop pass starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"from":{}} leaves date null after the loop, so Util.missingProperty throws for
        // "date" before from is checked. {"date":…,"from":{}} succeeds with the other four fields
        // null.
        return NetworkTripPlanResult(
            date ?: throw Util.missingProperty(
                "date",
                "date",
                reader
            ),
            from ?: throw Util.missingProperty(
                "from",
                "from",
                reader
            ),
            to,
            itineraries,
            searchId,
            passengers,
        )
    }

    /**
     * Null input throws; callers who need null output use nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkTripPlanResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Optional fields are still named even when null; the writer's serializeNulls setting
            // decides whether they are emitted.
            writer.beginObject()
            writer.name("date")
            this.offsetDateTimeAdapter.toJson(writer, value_.date)
            writer.name("from")
            this.networkTripPlanPlaceAdapter.toJson(writer, value_.from)
            writer.name("to")
            this.nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.to)
            writer.name("itineraries")
            this.nullableListOfNetworkItineraryAdapter.toJson(writer, value_.itineraries)
            writer.name("searchId")
            this.nullableStringAdapter.toJson(writer, value_.searchId)
            writer.name("passengers")
            this.nullableMapOfStringNullableNetworkAdditionalPropertyAdapter.toJson(
                writer,
                value_.passengers
            )
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkTripPlanResult)"
    }
}
