/*
 * Converts NetworkLeg to and from JSON through Moshi's streaming JsonReader and JsonWriter. The
 * constructor looks up one delegate adapter per distinct property type from the given Moshi
 * instance, and both fromJson and toJson pass each property's value to those delegates. Reading
 * matches keys against a fixed option table, gathers values into locals, skips unknown keys, and
 * builds the leg only after the object closes. startTime, from and transportMode must be present
 * and non-null. Writing emits all twenty-four keys in table order, and each call keeps its
 * progress in locals while the fields stay fixed after construction.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.itinerary.NetworkLegFare
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkLegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLeg>() {
    /**
     * selectName returns a key's position in this list, so the numbers in fromJson's when branches
     * depend on this order: "distance" is index 6 and "avariableLegFares" is 21. Inserting or
     * reordering a name without renumbering the branches sends values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTime",
        "startTimeRange",
        "endTime",
        "endTimeRange",
        "from",
        "to",
        "distance",
        "transportMode",
        "duration",
        "companyZoneId",
        "routeAlternateName",
        "routeShortName",
        "routeLongName",
        "routeColor",
        "routeType",
        "legGeometry",
        "selectedLegFare",
        "headsign",
        "tripId",
        "gamifications",
        "steps",
        "avariableLegFares",
        "boardRuleType",
        "alightRuleType"
    )

    /**
     * It is looked up with the same type and empty qualifier set as nullableOffsetDateTimeAdapter,
     * so both fetch the same kind of delegate. The non-null rule for startTime comes only from the
     * explicit checks in fromJson. The third argument is a field name handed to the lookup, not a
     * key this adapter reads.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(
            OffsetDateTime::class.java, emptySet(),
            "startTime"
        )

    /**
     * Shared by startTimeRange and endTimeRange, since both properties have the same type.
     */
    private val nullableNetworkTimeRangeAdapter: JsonAdapter<NetworkTimeRange?> =
        moshi.adapter<NetworkTimeRange?>(
            NetworkTimeRange::class.java,
            emptySet(), "startTimeRange"
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(
            OffsetDateTime::class.java, emptySet(),
            "endTime"
        )

    /**
     * from is required and to is optional, but both lookups use the same type; only fromJson's
     * null checks tell them apart.
     */
    private val networkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace> =
        moshi.adapter<NetworkTripPlanPlace>(
            NetworkTripPlanPlace::class.java,
            emptySet(), "from"
        )

    private val nullableNetworkTripPlanPlaceAdapter: JsonAdapter<NetworkTripPlanPlace?> =
        moshi.adapter<NetworkTripPlanPlace?>(
            NetworkTripPlanPlace::class.java,
            emptySet(), "to"
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(), "distance"
        )

    /**
     * Used only for transportMode, the one required String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "transportMode"
    )

    /**
     * Shared by duration and routeType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "duration"
    )

    /**
     * Shared by nine optional String properties, from companyZoneId through alightRuleType, in
     * both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "companyZoneId"
        )

    private val nullableNetworkLegGeometryAdapter: JsonAdapter<NetworkLegGeometry?> =
        moshi.adapter<NetworkLegGeometry?>(
            NetworkLegGeometry::class.java,
            emptySet(), "legGeometry"
        )

    private val nullableNetworkLegFareAdapter: JsonAdapter<NetworkLegFare?> =
        moshi.adapter<NetworkLegFare?>(
            NetworkLegFare::class.java,
            emptySet(), "selectedLegFare"
        )

    /**
     * Types.newParameterizedType keeps the element type, so the list delegate decodes each entry
     * as NetworkItineraryGamification instead of a raw map. The steps and avariableLegFares
     * adapters below do the same.
     */
    private val nullableListOfNetworkItineraryGamificationAdapter: JsonAdapter<List<NetworkItineraryGamification>?> =
        moshi.adapter<List<NetworkItineraryGamification>?>(
            Types.newParameterizedType(List::class.java,
                NetworkItineraryGamification::class.java
            ),
            emptySet(), "gamifications"
        )

    private val nullableListOfNetworkStepAdapter: JsonAdapter<List<NetworkStep>?> =
        moshi.adapter<List<NetworkStep>?>(
            Types.newParameterizedType(List::class.java, NetworkStep::class.java),
            emptySet(), "steps"
        )

    private val nullableListOfNetworkLegFareAdapter: JsonAdapter<List<NetworkLegFare>?> =
        moshi.adapter<List<NetworkLegFare>?>(
            Types.newParameterizedType(List::class.java, NetworkLegFare::class.java),
            emptySet(), "avariableLegFares"
        )

    /**
     * Only labels the adapter in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkLeg)"
    }

    /**
     * Expects the reader to be at the start of a JSON object, because beginObject throws on
     * anything else, including a JSON null. Whole-value null handling is therefore left to a
     * nullSafe wrapper. This method never returns null: it either builds a NetworkLeg or throws.
     */
    override fun fromJson(reader: JsonReader): NetworkLeg? {
        reader.beginObject()
        // In these locals, null means "not seen yet" for the three required properties. For the
        // optional ones, null covers both an absent key and an explicit JSON null. If a key
        // appears twice, the later value overwrites the earlier one.
        var startTime: OffsetDateTime? = null
        var startTimeRange: NetworkTimeRange? = null
        var endTime: OffsetDateTime? = null
        var endTimeRange: NetworkTimeRange? = null
        var from: NetworkTripPlanPlace? = null
        var to: NetworkTripPlanPlace? = null
        var distance: Double? = null
        var transportMode: String? = null
        var duration: Int? = null
        var companyZoneId: String? = null
        var routeAlternateName: String? = null
        var routeShortName: String? = null
        var routeLongName: String? = null
        var routeColor: String? = null
        var routeType: Int? = null
        var legGeometry: NetworkLegGeometry? = null
        var selectedLegFare: NetworkLegFare? = null
        var headsign: String? = null
        var tripId: String? = null
        var gamifications: List<NetworkItineraryGamification>? = null
        var steps: List<NetworkStep>? = null
        var avariableLegFares: List<NetworkLegFare>? = null
        var boardRuleType: String? = null
        var alightRuleType: String? = null
        while (reader.hasNext()) {
            // Matches the next key against options without allocating a String for known names. It
            // returns -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed along with its whole value, nested objects
                    // included, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startTime = offsetDateTimeAdapter.fromJson(reader)
                    // Catches an explicit JSON null at the moment it is read, which gives a
                    // different error from a key that is missing entirely. The same pattern guards
                    // from and transportMode.
                    if (startTime == null) {
                        throw Util.unexpectedNull(
                            "startTime",
                            "startTime", reader
                        )
                    }
                }

                1 -> startTimeRange = nullableNetworkTimeRangeAdapter.fromJson(reader)
                2 -> endTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                3 -> endTimeRange = nullableNetworkTimeRangeAdapter.fromJson(reader)
                4 -> {
                    from = networkTripPlanPlaceAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }

                5 -> to = nullableNetworkTripPlanPlaceAdapter.fromJson(reader)
                6 -> distance = nullableDoubleAdapter.fromJson(reader)
                7 -> {
                    transportMode = stringAdapter.fromJson(reader)
                    if (transportMode == null) {
                        throw Util.unexpectedNull(
                            "transportMode",
                            "transportMode", reader
                        )
                    }
                }

                8 -> duration = nullableIntAdapter.fromJson(reader)
                9 -> companyZoneId = nullableStringAdapter.fromJson(reader)
                10 -> routeAlternateName = nullableStringAdapter.fromJson(reader)
                11 -> routeShortName = nullableStringAdapter.fromJson(reader)
                12 -> routeLongName = nullableStringAdapter.fromJson(reader)
                13 -> routeColor = nullableStringAdapter.fromJson(reader)
                14 -> routeType = nullableIntAdapter.fromJson(reader)
                15 -> legGeometry = nullableNetworkLegGeometryAdapter.fromJson(reader)
                16 -> selectedLegFare = nullableNetworkLegFareAdapter.fromJson(reader)
                17 -> headsign = nullableStringAdapter.fromJson(reader)
                18 -> tripId = nullableStringAdapter.fromJson(reader)
                19 -> gamifications =
                    nullableListOfNetworkItineraryGamificationAdapter.fromJson(reader)

                20 -> steps = nullableListOfNetworkStepAdapter.fromJson(reader)
                21 -> avariableLegFares = nullableListOfNetworkLegFareAdapter.fromJson(reader)
                22 -> boardRuleType = nullableStringAdapter.fromJson(reader)
                23 -> alightRuleType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required properties are checked in a fixed order, and only the first failure is
        // reported. For example, {"from":{...}} without startTime or transportMode fails on
        // startTime alone. When all three are present, every property is passed to the constructor
        // in declaration order.
        return if (startTime == null) {
            throw Util.missingProperty(
                "startTime", "startTime", reader
            )
        } else if (from == null) {
            throw Util.missingProperty("from", "from", reader)
        } else if (transportMode == null) {
            throw Util.missingProperty(
                "transportMode",
                "transportMode", reader
            )
        } else NetworkLeg(
            startTime, startTimeRange, endTime, endTimeRange, from, to, distance,
            transportMode, duration, companyZoneId, routeAlternateName, routeShortName,
            routeLongName, routeColor, routeType, legGeometry, selectedLegFare, headsign, tripId,
            gamifications, steps, avariableLegFares, boardRuleType, alightRuleType
        )
    }

    /**
     * Writes a NetworkLeg as one JSON object. Nullable properties go straight to their delegates,
     * which handle the null values.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkLeg?) {
        if (value_ == null) {
            // Rejects a null leg outright. Writing JSON null for the whole value is left to a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in the same order as options, including keys whose value is null.
        // Whether those null entries actually appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("startTime")
        offsetDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("startTimeRange")
        nullableNetworkTimeRangeAdapter.toJson(writer, value_.startTimeRange)
        writer.name("endTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("endTimeRange")
        nullableNetworkTimeRangeAdapter.toJson(writer, value_.endTimeRange)
        writer.name("from")
        networkTripPlanPlaceAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableNetworkTripPlanPlaceAdapter.toJson(writer, value_.to)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("transportMode")
        stringAdapter.toJson(writer, value_.transportMode)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("companyZoneId")
        nullableStringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("routeAlternateName")
        nullableStringAdapter.toJson(writer, value_.routeAlternateName)
        writer.name("routeShortName")
        nullableStringAdapter.toJson(writer, value_.routeShortName)
        writer.name("routeLongName")
        nullableStringAdapter.toJson(writer, value_.routeLongName)
        writer.name("routeColor")
        nullableStringAdapter.toJson(writer, value_.routeColor)
        writer.name("routeType")
        nullableIntAdapter.toJson(writer, value_.routeType)
        writer.name("legGeometry")
        nullableNetworkLegGeometryAdapter.toJson(writer, value_.legGeometry)
        writer.name("selectedLegFare")
        nullableNetworkLegFareAdapter.toJson(writer, value_.selectedLegFare)
        writer.name("headsign")
        nullableStringAdapter.toJson(writer, value_.headsign)
        writer.name("tripId")
        nullableStringAdapter.toJson(writer, value_.tripId)
        writer.name("gamifications")
        nullableListOfNetworkItineraryGamificationAdapter.toJson(writer, value_.gamifications)
        writer.name("steps")
        nullableListOfNetworkStepAdapter.toJson(writer, value_.steps)
        writer.name("avariableLegFares")
        nullableListOfNetworkLegFareAdapter.toJson(writer, value_.avariableLegFares)
        writer.name("boardRuleType")
        nullableStringAdapter.toJson(writer, value_.boardRuleType)
        writer.name("alightRuleType")
        nullableStringAdapter.toJson(writer, value_.alightRuleType)
        writer.endObject()
    }
}
