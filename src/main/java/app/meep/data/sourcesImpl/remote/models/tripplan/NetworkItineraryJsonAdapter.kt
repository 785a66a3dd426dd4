/*
 * Converts NetworkItinerary objects to and from JSON with Moshi. The constructor asks the Moshi
 * instance once for one delegate adapter per field type, and both directions reuse those
 * delegates. fromJson walks the object's keys and matches each one against the options table by
 * position. It stores each value in a local variable, then builds the itinerary, and it insists
 * only on startTime and legs. toJson writes all eighteen names in a fixed order through the same
 * delegates.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * The Moshi instance is used only while the properties are initialised and is not kept afterwards.
 */
class NetworkItineraryJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<NetworkItinerary>() {
    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson depend on it. For example, "legs" sits at index 9, so reordering this list without
     * renumbering the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uiid",
            "from",
            "to",
            "startTime",
            "endTime",
            "distance",
            "duration",
            "co2eq",
            "itineraryFare",
            "legs",
            "meepness",
            "quickness",
            "cheapness",
            "ecofriendliness",
            "healthiness",
            "comfort",
            "gamifications",
            "routeTemplate",
        )

    /**
     * One adapter serves both uiid and routeTemplate; the trailing name only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uiid",
        )

    private val nullableNetworkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace?> =
        moshi.adapter(
            NetworkTripPlanPlace::class.java,
            emptySet(),
            "from",
        )

    /**
     * This is the same type as the next adapter. The non-null rule for startTime is enforced by
     * the null checks in fromJson, not by the adapter itself.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "startTime",
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "endTime",
        )

    /**
     * javaObjectType asks for the boxed java.lang.Double, so a JSON null can come back as a Kotlin
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "distance",
        )

    /**
     * This adapter is shared by duration and by the six score fields, meepness through comfort,
     * which makes seven fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "duration",
        )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "co2eq",
        )

    private val nullableNetworkItineraryFareAdapter: JsonAdapter<NetworkItineraryFare?> =
        moshi.adapter(
            NetworkItineraryFare::class.java,
            emptySet(),
            "itineraryFare",
        )

    /**
     * The list type is built with Types so Moshi knows the element type; legs is required, unlike
     * gamifications.
     */
    private val listOfNetworkLegAdapter: JsonAdapter<List<NetworkLeg>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkLeg::class.java,
            ),
            emptySet(),
            "legs",
        )

    private val nullableListOfNetworkItineraryGamificationAdapter: JsonAdapter<List<NetworkItineraryGamification>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkItineraryGamification::class.java,
            ),
            emptySet(),
            "gamifications",
        )

    /**
     * Duplicate keys are read again and the last value wins. Keys that do not match any name are
     * discarded.
     */
    override fun fromJson(reader: JsonReader): NetworkItinerary {
        // Every local starts as null, so a key absent from the JSON leaves its field null; only
        // the two required fields are rejected at the end.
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
            // selectName returns the matching index from options, or -1 when the name is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> uiid = nullableStringAdapter.fromJson(reader)
                1 -> from = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                2 -> to = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                // An explicit JSON null for startTime fails here at once with unexpectedNull. A
                // key that never appears is caught later, when the object is built.
                3 -> startTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                4 -> endTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                5 -> distance = nullableDoubleAdapter.fromJson(reader)
                6 -> duration = nullableIntAdapter.fromJson(reader)
                7 -> co2eq = nullableFloatAdapter.fromJson(reader)
                8 -> itineraryFare = nullableNetworkItineraryFareAdapter.fromJson(reader)
                // legs follows the same two-stage check as startTime: a JSON null fails here, and
                // a missing key fails at construction.
                9 -> legs = listOfNetworkLegAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
                10 -> meepness = nullableIntAdapter.fromJson(reader)
                11 -> quickness = nullableIntAdapter.fromJson(reader)
                12 -> cheapness = nullableIntAdapter.fromJson(reader)
                13 -> ecofriendliness = nullableIntAdapter.fromJson(reader)
                14 -> healthiness = nullableIntAdapter.fromJson(reader)
                15 -> comfort = nullableIntAdapter.fromJson(reader)
                16 -> gamifications = nullableListOfNetworkItineraryGamificationAdapter.fromJson(reader)
                17 -> routeTemplate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped before the loop moves to the next key.
                    reader.skipValue()
                }
            }
        }
        // This closes the object and must follow the loop, so that the reader stands after the
        // object when the result is returned.
        reader.endObject()
        // If startTime or legs never appeared, missingProperty throws with the reader's path
        // instead of building a partial itinerary.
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
            routeTemplate = routeTemplate,
        )
    }

    /**
     * Every property is written, in the same order as options. Whether a null field shows up as a
     * JSON null or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NetworkItinerary?,
    ) {
        // A null itinerary cannot be written as an object, so it is refused; callers needing null
        // support wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
     * The capacity 38 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 16
     * for "NetworkItinerary" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkItinerary").append(')')
    }
}
