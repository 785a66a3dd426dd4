/*
 * Converts NetworkItinerary to and from JSON with Moshi across eighteen keys. fromJson walks the
 * object once. It maps each name to an index in options, decodes the value into a local with the
 * matching adapter, and builds the itinerary after endObject. toJson writes the keys in the same
 * order. Only startTime and legs are required: a JSON null for either throws during the walk, and
 * a missing key throws at construction. The other sixteen may be null or absent. Fields of the
 * same type share an adapter, for example duration and the six score fields.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class NetworkItineraryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItinerary>() {

    /**
     * Positions 0 to 17 are the indices that the when in fromJson switches on. Inserting or
     * reordering a name means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uiid", "from", "to", "startTime",
            "endTime", "distance", "duration", "co2eq", "itineraryFare", "legs",
            "meepness", "quickness", "cheapness", "ecofriendliness", "healthiness",
            "comfort", "gamifications", "routeTemplate")

    /**
     * Shared by uiid and routeTemplate. The last argument only names the field in lookup error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uiid")
    /**
     * Used for both from and to.
     */
    private val nullableNetworkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace?> = moshi.adapter(NetworkTripPlanPlace::class.java, emptySet(), "from")
    /**
     * Comes from the OffsetDateTime adapter registered on the given Moshi. The non-null variant
     * backs the required startTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "startTime")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "endTime")
    /**
     * javaObjectType requests the boxed Double, Int and Float adapters, so a JSON null decodes to
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "co2eq")
    private val nullableNetworkItineraryFareAdapter: JsonAdapter<NetworkItineraryFare?> = moshi.adapter(NetworkItineraryFare::class.java, emptySet(), "itineraryFare")
    /**
     * An empty array [] is accepted and gives an empty list. Only null or a missing key fails.
     */
    private val listOfNetworkLegAdapter: JsonAdapter<List<NetworkLeg>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLeg::class.java), emptySet(), "legs")
    /**
     * A null or missing gamifications stays null. Each element still needs both service and score.
     */
    private val nullableListOfNetworkItineraryGamificationAdapter: JsonAdapter<List<NetworkItineraryGamification>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkItineraryGamification::class.java), emptySet(), "gamifications")

    override fun fromJson(reader: JsonReader): NetworkItinerary? {
        // Every local starts as null to mean the key has not been seen, which lets the final
        // checks report a missing startTime or legs.
        var uiid: String? = null
        var from: NetworkTripPlanPlace? = null
        var to: NetworkTripPlanPlace? = null
        var startTime: OffsetDateTime? = null
        var endTime: OffsetDateTime? = null
        var distance: Double? = null
        var duration: Int? = null
        var co2eq: Float? = null
        var itineraryFare: NetworkItineraryFare? = null
        var legs: List<NetworkLeg>? = null
        var meepness: Int? = null
        var quickness: Int? = null
        var cheapness: Int? = null
        var ecofriendliness: Int? = null
        var healthiness: Int? = null
        var comfort: Int? = null
        var gamifications: List<NetworkItineraryGamification>? = null
        var routeTemplate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uiid = nullableStringAdapter.fromJson(reader)
                1 -> from = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                2 -> to = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                // For example, "startTime":null throws here at once, before any later keys are
                // read.
                3 -> startTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                4 -> endTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                5 -> distance = nullableDoubleAdapter.fromJson(reader)
                6 -> duration = nullableIntAdapter.fromJson(reader)
                7 -> co2eq = nullableFloatAdapter.fromJson(reader)
                8 -> itineraryFare = nullableNetworkItineraryFareAdapter.fromJson(reader)
                9 -> legs = listOfNetworkLegAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
                // Branches 10 to 15 all reuse nullableIntAdapter, so a fractional value such as
                // 3.5 fails.
                10 -> meepness = nullableIntAdapter.fromJson(reader)
                11 -> quickness = nullableIntAdapter.fromJson(reader)
                12 -> cheapness = nullableIntAdapter.fromJson(reader)
                13 -> ecofriendliness = nullableIntAdapter.fromJson(reader)
                14 -> healthiness = nullableIntAdapter.fromJson(reader)
                15 -> comfort = nullableIntAdapter.fromJson(reader)
                16 -> gamifications = nullableListOfNetworkItineraryGamificationAdapter.fromJson(reader)
                17 -> routeTemplate = nullableStringAdapter.fromJson(reader)
                // Ignore unknown keys
                -1 -> {
                    // Unknown keys are skipped so that extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object that has startTime but no legs reaches here with legs null, so missingProperty
        // throws for legs.
        return NetworkItinerary(
                uiid = uiid,
                from = from,
                to = to,
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime = endTime,
                distance = distance,
                duration = duration,
                co2eq = co2eq,
                itineraryFare = itineraryFare,
                legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
                meepness = meepness,
                quickness = quickness,
                cheapness = cheapness,
                ecofriendliness = ecofriendliness,
                healthiness = healthiness,
                comfort = comfort,
                gamifications = gamifications,
                routeTemplate = routeTemplate
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkItinerary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // writer.name is called for all eighteen keys. Whether a null value then appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("uiid")
        nullableStringAdapter.toJson(writer, value_.uiid)

        writer.name("from")
        nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.from)

        writer.name("to")
        nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.to)

        writer.name("startTime")
        offsetDateTimeAdapter.toJson(writer, value_.startTime)

        writer.name("endTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.endTime)

        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)

        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)

        writer.name("co2eq")
        nullableFloatAdapter.toJson(writer, value_.co2eq)

        writer.name("itineraryFare")
        nullableNetworkItineraryFareAdapter.toJson(writer, value_.itineraryFare)

        writer.name("legs")
        // The non-null list adapter writes an empty list as [].
        listOfNetworkLegAdapter.toJson(writer, value_.legs)

        writer.name("meepness")
        nullableIntAdapter.toJson(writer, value_.meepness)

        writer.name("quickness")
        nullableIntAdapter.toJson(writer, value_.quickness)

        writer.name("cheapness")
        nullableIntAdapter.toJson(writer, value_.cheapness)

        writer.name("ecofriendliness")
        nullableIntAdapter.toJson(writer, value_.ecofriendliness)

        writer.name("healthiness")
        nullableIntAdapter.toJson(writer, value_.healthiness)

        writer.name("comfort")
        nullableIntAdapter.toJson(writer, value_.comfort)

        writer.name("gamifications")
        nullableListOfNetworkItineraryGamificationAdapter.toJson(writer, value_.gamifications)

        writer.name("routeTemplate")
        nullableStringAdapter.toJson(writer, value_.routeTemplate)

        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(NetworkItinerary)") }
}
