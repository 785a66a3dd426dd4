/*
 * Reads and writes one stop-time JSON object as a NetworkStopTime through Moshi's streaming reader
 * and writer. The constructor fetches one delegate adapter per value type from the given Moshi,
 * and both directions reuse them. The options table maps each JSON key to an index that fromJson
 * switches on. fromJson keeps each field in a nullable local, rejects explicit nulls on required
 * fields as they arrive, and rejects absent required fields once the object closes, before
 * building the result. toJson writes every key in one fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * All delegate lookups run in this constructor, so a Moshi that cannot supply one of them (for
 * example for OffsetDateTime or either alert type) fails when this adapter is built, not on the
 * first read.
 */
internal class NetworkStopTimeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStopTime>() {
    /**
     * Key order here fixes the indexes used by the when branches in fromJson: stopId is 0 and
     * stopAndRouteLocalizedAlerts is 19, so inserting or reordering a key shifts every later
     * branch. The JSON key is spelled timepoint in lower case even though the property is
     * timePoint.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "stopId", "stopIndex", "stopCount", "scheduledArrival", "scheduledDeparture",
            "realtimeArrival", "realtimeDeparture", "arrivalDelay", "departureDelay", "timepoint",
            "realtime", "realtimeState", "showAlternateStopTimeText", "alternateStopTimeText",
            "serviceDay", "tripId", "pickupType", "dropoffType", "stopLocalizedAlerts",
            "stopAndRouteLocalizedAlerts"
        )
    /**
     * Shared by stopId, realtimeState and tripId. The last argument only names a property for
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stopId")
    /**
     * Primitive int type, so a JSON null on stopIndex, stopCount or either delay is an error,
     * raised either by this adapter or by the null check in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stopIndex")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "scheduledArrival")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "timePoint")
    /**
     * Object Boolean type rather than primitive, so a JSON null is accepted and leaves
     * showAlternateStopTimeText null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAlternateStopTimeText")
    /**
     * Same lookup as stringAdapter. The only difference is that fromJson keeps a null from it
     * instead of throwing; it serves alternateStopTimeText, pickupType and dropoffType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alternateStopTimeText")
    /**
     * serviceDay is required, so the Moshi passed in must be able to read and write
     * OffsetDateTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "serviceDay")
    /**
     * Requested as MutableList of NetworkLocalizedAlert and stored as a read-only List. A JSON
     * null leaves stopLocalizedAlerts null.
     */
    private val nullableListOfNetworkLocalizedAlertAdapter: JsonAdapter<List<NetworkLocalizedAlert>?> =
         moshi.adapter(Types.newParameterizedType(MutableList::class.java, NetworkLocalizedAlert::class.java), emptySet(), "stopLocalizedAlerts")
    /**
     * Same pattern as the list adapter above, for the combined stop-and-route alerts.
     */
    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter: JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

    /**
     * Capacity 37 is exactly the length of the label, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(NetworkStopTime)") }
    }

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value, so the last one
     * wins. Example: in {"stopId":"a","extra":1,...} the extra key is skipped through the -1
     * branch, while {"stopId":null} stops at once with an unexpectedNull error for stopId.
     */
    override fun fromJson(reader: JsonReader): NetworkStopTime {
        reader.beginObject()
        // Nullable locals let the checks after endObject tell a required key that never appeared
        // (still null) from one that was read.
        var stopId: String? = null
        var stopIndex: Int? = null
        var stopCount: Int? = null
        var scheduledArrival: Long? = null
        var scheduledDeparture: Long? = null
        var realtimeArrival: Long? = null
        var realtimeDeparture: Long? = null
        var arrivalDelay: Int? = null
        var departureDelay: Int? = null
        var timePoint: Boolean? = null
        var realtime: Boolean? = null
        var realtimeState: String? = null
        var showAlternateStopTimeText: Boolean? = null
        var alternateStopTimeText: String? = null
        var serviceDay: OffsetDateTime? = null
        var tripId: String? = null
        var pickupType: String? = null
        var dropoffType: String? = null
        var stopLocalizedAlerts: List<NetworkLocalizedAlert>? = null
        var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key within options, or -1 for any name not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed to keep the reader on the next key. With failOnUnknown set on
                    // the reader, skipName throws instead.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stopId = stringAdapter.fromJson(reader)
                    // An explicit null on a required key fails here, before the rest of the object
                    // is read, and the message carries the reader's current path.
                    if (stopId == null) {
                        throw Util.unexpectedNull("stopId", "stopId", reader)
                    }
                }
                1 -> {
                    stopIndex = intAdapter.fromJson(reader)
                    if (stopIndex == null) {
                        throw Util.unexpectedNull("stopIndex", "stopIndex", reader)
                    }
                }
                2 -> {
                    stopCount = intAdapter.fromJson(reader)
                    if (stopCount == null) {
                        throw Util.unexpectedNull("stopCount", "stopCount", reader)
                    }
                }
                3 -> {
                    scheduledArrival = longAdapter.fromJson(reader)
                    if (scheduledArrival == null) {
                        throw Util.unexpectedNull("scheduledArrival", "scheduledArrival", reader)
                    }
                }
                4 -> {
                    scheduledDeparture = longAdapter.fromJson(reader)
                    if (scheduledDeparture == null) {
                        throw Util.unexpectedNull("scheduledDeparture", "scheduledDeparture", reader)
                    }
                }
                5 -> {
                    realtimeArrival = longAdapter.fromJson(reader)
                    if (realtimeArrival == null) {
                        throw Util.unexpectedNull("realtimeArrival", "realtimeArrival", reader)
                    }
                }
                6 -> {
                    realtimeDeparture = longAdapter.fromJson(reader)
                    if (realtimeDeparture == null) {
                        throw Util.unexpectedNull("realtimeDeparture", "realtimeDeparture", reader)
                    }
                }
                7 -> {
                    arrivalDelay = intAdapter.fromJson(reader)
                    if (arrivalDelay == null) {
                        throw Util.unexpectedNull("arrivalDelay", "arrivalDelay", reader)
                    }
                }
                8 -> {
                    departureDelay = intAdapter.fromJson(reader)
                    if (departureDelay == null) {
                        throw Util.unexpectedNull("departureDelay", "departureDelay", reader)
                    }
                }
                9 -> {
                    timePoint = booleanAdapter.fromJson(reader)
                    if (timePoint == null) {
                        // The JSON name passed is timepoint, the key actually read, while the
                        // property name is timePoint.
                        throw Util.unexpectedNull("timePoint", "timepoint", reader)
                    }
                }
                10 -> {
                    realtime = booleanAdapter.fromJson(reader)
                    if (realtime == null) {
                        throw Util.unexpectedNull("realtime", "realtime", reader)
                    }
                }
                11 -> {
                    realtimeState = stringAdapter.fromJson(reader)
                    if (realtimeState == null) {
                        throw Util.unexpectedNull("realtimeState", "realtimeState", reader)
                    }
                }
                // Optional: a null or absent value leaves showAlternateStopTimeText null and
                // raises no error. The same holds for keys 13 and 16 to 19.
                12 -> showAlternateStopTimeText = nullableBooleanAdapter.fromJson(reader)
                13 -> alternateStopTimeText = nullableStringAdapter.fromJson(reader)
                14 -> {
                    serviceDay = offsetDateTimeAdapter.fromJson(reader)
                    if (serviceDay == null) {
                        throw Util.unexpectedNull("serviceDay", "serviceDay", reader)
                    }
                }
                15 -> {
                    tripId = stringAdapter.fromJson(reader)
                    if (tripId == null) {
                        throw Util.unexpectedNull("tripId", "tripId", reader)
                    }
                }
                16 -> {
                    pickupType = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    dropoffType = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    // An empty array yields an empty list, which differs from the null left by a
                    // missing or null key.
                    stopLocalizedAlerts = nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
                }
                19 -> {
                    stopAndRouteLocalizedAlerts = nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace. The required-field checks come after it, so a
        // missing key is reported only once the whole object has been read.
        reader.endObject()
        // Reached only for a required key absent from the object, because explicit nulls were
        // already rejected in the loop. Once these checks pass, every required local is smart-cast
        // to non-null for the constructor call.
        if (stopId === null) {
            throw Util.missingProperty("stopId", "stopId", reader)
        }
        if (stopIndex === null) {
            throw Util.missingProperty("stopIndex", "stopIndex", reader)
        }
        if (stopCount === null) {
            throw Util.missingProperty("stopCount", "stopCount", reader)
        }
        if (scheduledArrival === null) {
            throw Util.missingProperty("scheduledArrival", "scheduledArrival", reader)
        }
        if (scheduledDeparture === null) {
            throw Util.missingProperty("scheduledDeparture", "scheduledDeparture", reader)
        }
        if (realtimeArrival === null) {
            throw Util.missingProperty("realtimeArrival", "realtimeArrival", reader)
        }
        if (realtimeDeparture === null) {
            throw Util.missingProperty("realtimeDeparture", "realtimeDeparture", reader)
        }
        if (arrivalDelay === null) {
            throw Util.missingProperty("arrivalDelay", "arrivalDelay", reader)
        }
        if (departureDelay === null) {
            throw Util.missingProperty("departureDelay", "departureDelay", reader)
        }
        if (timePoint === null) {
            throw Util.missingProperty("timePoint", "timepoint", reader)
        }
        if (realtime === null) {
            throw Util.missingProperty("realtime", "realtime", reader)
        }
        if (realtimeState === null) {
            throw Util.missingProperty("realtimeState", "realtimeState", reader)
        }
        if (serviceDay === null) {
            throw Util.missingProperty("serviceDay", "serviceDay", reader)
        }
        if (tripId === null) {
            throw Util.missingProperty("tripId", "tripId", reader)
        }
        // Optional values pass through as read, so an absent key and an explicit null both become
        // null here.
        return NetworkStopTime(
            stopId = stopId,
            stopIndex = stopIndex,
            stopCount = stopCount,
            scheduledArrival = scheduledArrival,
            scheduledDeparture = scheduledDeparture,
            realtimeArrival = realtimeArrival,
            realtimeDeparture = realtimeDeparture,
            arrivalDelay = arrivalDelay,
            departureDelay = departureDelay,
            timePoint = timePoint,
            realtime = realtime,
            realtimeState = realtimeState,
            showAlternateStopTimeText = showAlternateStopTimeText,
            alternateStopTimeText = alternateStopTimeText,
            serviceDay = serviceDay,
            tripId = tripId,
            pickupType = pickupType,
            dropoffType = dropoffType,
            stopLocalizedAlerts = stopLocalizedAlerts,
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
        )
    }

    /**
     * Writes all twenty keys in the same order as options, using the JSON spelling timepoint for
     * timePoint.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkStopTime?) {
        if (value_ == null) {
            // Only a null top-level value is refused here. Null optional properties are handed to
            // their adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stopId")
        stringAdapter.toJson(writer, value_.stopId)
        writer.name("stopIndex")
        intAdapter.toJson(writer, value_.stopIndex)
        writer.name("stopCount")
        intAdapter.toJson(writer, value_.stopCount)
        writer.name("scheduledArrival")
        longAdapter.toJson(writer, value_.scheduledArrival)
        writer.name("scheduledDeparture")
        longAdapter.toJson(writer, value_.scheduledDeparture)
        writer.name("realtimeArrival")
        longAdapter.toJson(writer, value_.realtimeArrival)
        writer.name("realtimeDeparture")
        longAdapter.toJson(writer, value_.realtimeDeparture)
        writer.name("arrivalDelay")
        intAdapter.toJson(writer, value_.arrivalDelay)
        writer.name("departureDelay")
        intAdapter.toJson(writer, value_.departureDelay)
        writer.name("timepoint")
        booleanAdapter.toJson(writer, value_.timePoint)
        writer.name("realtime")
        booleanAdapter.toJson(writer, value_.realtime)
        writer.name("realtimeState")
        stringAdapter.toJson(writer, value_.realtimeState)
        writer.name("showAlternateStopTimeText")
        // Whether a null here appears as null in the output or drops its key depends on the
        // writer's serializeNulls setting. The same applies to every nullable field below.
        nullableBooleanAdapter.toJson(writer, value_.showAlternateStopTimeText)
        writer.name("alternateStopTimeText")
        nullableStringAdapter.toJson(writer, value_.alternateStopTimeText)
        writer.name("serviceDay")
        offsetDateTimeAdapter.toJson(writer, value_.serviceDay)
        writer.name("tripId")
        stringAdapter.toJson(writer, value_.tripId)
        writer.name("pickupType")
        nullableStringAdapter.toJson(writer, value_.pickupType)
        writer.name("dropoffType")
        nullableStringAdapter.toJson(writer, value_.dropoffType)
        writer.name("stopLocalizedAlerts")
        nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.stopLocalizedAlerts)
        writer.name("stopAndRouteLocalizedAlerts")
        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer, value_.stopAndRouteLocalizedAlerts)
        writer.endObject()
    }
}
