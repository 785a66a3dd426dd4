/*
 * Converts NetworkStopTime values to and from a JSON object with eighteen named keys, using Moshi.
 * The constructor asks the supplied Moshi for one delegate adapter per value type, and both
 * fromJson and toJson pass each field through its matching delegate. fromJson matches each key
 * against a fixed Options table whose positions are the numbers of the when branches, gathers
 * values into local nullables, then builds the object after the closing brace, failing if a
 * required key never appeared. toJson writes the names in the same order as the table, with the
 * JSON key "timepoint" mapped to the property timePoint in both directions.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert

import java.time.OffsetDateTime

/**
 * Reading checks for null in two separate ways: an explicit JSON null in a required key fails at
 * once, while a required key that is absent fails only after the whole object has been read.
 */
class NetworkStopTimeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStopTime>() {
    /**
     * The position of each name here is the index that selectName returns, so it must line up with
     * the numbered branches in fromJson: stopId is 0 and stopAndRouteLocalizedAlerts is 17.
     * Inserting or reordering a name without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stopId", "stopIndex", "stopCount", "scheduledArrival", "scheduledDeparture",
        "realtimeArrival", "realtimeDeparture", "arrivalDelay", "departureDelay", "timepoint",
        "realtime", "realtimeState", "showAlternateStopTimeText", "alternateStopTimeText",
        "serviceDay", "tripId", "stopLocalizedAlerts", "stopAndRouteLocalizedAlerts"
    )

    /**
     * One String adapter serves stopId, realtimeState and tripId; the last argument is only the
     * property name Moshi uses when reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stopId")
    /**
     * javaPrimitiveType is never null for Int, Long or Boolean, so the !! on these lines cannot
     * throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stopIndex")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "scheduledArrival")
    /**
     * The label says timePoint while the JSON key is "timepoint"; the label only affects error
     * messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "timePoint")
    /**
     * javaObjectType asks for the boxed Boolean, which can hold null; this adapter and
     * nullableStringAdapter are the ones whose results fromJson stores without a null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAlternateStopTimeText")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alternateStopTimeText")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "serviceDay")
    private val nullableListOfNetworkLocalizedAlertAdapter: JsonAdapter<List<NetworkLocalizedAlert>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLocalizedAlert::class.java), emptySet(), "stopLocalizedAlerts")
    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter: JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStopAndRouteLocalizedAlert::class.java), emptySet(), "stopAndRouteLocalizedAlerts")

    /**
     * Keys may come in any order. If a key repeats, the later value overwrites the earlier one,
     * because each branch simply reassigns its local variable.
     */
    override fun fromJson(reader: JsonReader): NetworkStopTime {
        reader.beginObject()
        // Each local stays null until its key is read, so null here means "not seen yet" for
        // required fields, and "absent or explicitly null" for the four optional ones.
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
        var stopLocalizedAlerts: List<NetworkLocalizedAlert>? = null
        var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and the value for that name is
            // still unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, including nested objects or arrays. Without them
                    // the next hasNext and selectName would misread the stream.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the delegate yields null, Util.unexpectedNull builds an exception naming
                    // both the Kotlin property and the JSON key, and it is thrown right away. For
                    // example, {"stopId": null} fails here, before the rest of the object is read.
                    stopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopId", "stopId", reader)
                }

                1 -> {
                    stopIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopIndex", "stopIndex", reader)
                }

                2 -> {
                    stopCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopCount", "stopCount", reader)
                }

                3 -> {
                    scheduledArrival = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduledArrival", "scheduledArrival", reader)
                }

                4 -> {
                    scheduledDeparture = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduledDeparture", "scheduledDeparture", reader)
                }

                5 -> {
                    realtimeArrival = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("realtimeArrival", "realtimeArrival", reader)
                }

                6 -> {
                    realtimeDeparture = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("realtimeDeparture", "realtimeDeparture", reader)
                }

                7 -> {
                    arrivalDelay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalDelay", "arrivalDelay", reader)
                }

                8 -> {
                    departureDelay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureDelay", "departureDelay", reader)
                }

                9 -> {
                    timePoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timePoint", "timepoint", reader)
                }

                10 -> {
                    realtime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realtime", "realtime", reader)
                }

                11 -> {
                    realtimeState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realtimeState", "realtimeState", reader)
                }

                12 -> {
                    // Optional fields take whatever the delegate returns, including null, so an
                    // explicit null and an absent key end up the same.
                    showAlternateStopTimeText = nullableBooleanAdapter.fromJson(reader)
                }

                13 -> {
                    alternateStopTimeText = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    serviceDay = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceDay", "serviceDay", reader)
                }

                15 -> {
                    tripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId", reader)
                }

                16 -> {
                    stopLocalizedAlerts = nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
                }

                17 -> {
                    stopAndRouteLocalizedAlerts = nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
                }
            }
        }

        // endObject must come before the checks below, so a missing required key is reported only
        // once the reader has consumed the full object.
        reader.endObject()

        // Arguments are positional and must follow NetworkStopTime's constructor order. Each
        // required value still null here was never present, so Util.missingProperty throws. For
        // example, an object lacking "tripId" gets through the loop and fails at the tripId
        // argument.
        return NetworkStopTime(
            stopId ?: throw Util.missingProperty("stopId", "stopId", reader),
            stopIndex ?: throw Util.missingProperty("stopIndex", "stopIndex", reader),
            stopCount ?: throw Util.missingProperty("stopCount", "stopCount", reader),
            scheduledArrival ?: throw Util.missingProperty("scheduledArrival", "scheduledArrival", reader),
            scheduledDeparture ?: throw Util.missingProperty("scheduledDeparture", "scheduledDeparture", reader),
            realtimeArrival ?: throw Util.missingProperty("realtimeArrival", "realtimeArrival", reader),
            realtimeDeparture ?: throw Util.missingProperty("realtimeDeparture", "realtimeDeparture", reader),
            arrivalDelay ?: throw Util.missingProperty("arrivalDelay", "arrivalDelay", reader),
            departureDelay ?: throw Util.missingProperty("departureDelay", "departureDelay", reader),
            timePoint ?: throw Util.missingProperty("timePoint", "timepoint", reader),
            realtime ?: throw Util.missingProperty("realtime", "realtime", reader),
            realtimeState ?: throw Util.missingProperty("realtimeState", "realtimeState", reader),
            showAlternateStopTimeText,
            alternateStopTimeText,
            serviceDay ?: throw Util.missingProperty("serviceDay", "serviceDay", reader),
            tripId ?: throw Util.missingProperty("tripId", "tripId", reader),
            stopLocalizedAlerts,
            stopAndRouteLocalizedAlerts
        )
    }

    /**
     * A null value is refused instead of being written as JSON null; nullable values have to go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkStopTime?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is written in the same order as options. For the four nullable fields, the
        // nullable delegates write a JSON null for a null value.
        writer.beginObject()
        writer.name("stopId")
        stringAdapter.toJson(writer, value.stopId)
        writer.name("stopIndex")
        intAdapter.toJson(writer, value.stopIndex)
        writer.name("stopCount")
        intAdapter.toJson(writer, value.stopCount)
        writer.name("scheduledArrival")
        longAdapter.toJson(writer, value.scheduledArrival)
        writer.name("scheduledDeparture")
        longAdapter.toJson(writer, value.scheduledDeparture)
        writer.name("realtimeArrival")
        longAdapter.toJson(writer, value.realtimeArrival)
        writer.name("realtimeDeparture")
        longAdapter.toJson(writer, value.realtimeDeparture)
        writer.name("arrivalDelay")
        intAdapter.toJson(writer, value.arrivalDelay)
        writer.name("departureDelay")
        intAdapter.toJson(writer, value.departureDelay)
        writer.name("timepoint")
        booleanAdapter.toJson(writer, value.timePoint)
        writer.name("realtime")
        booleanAdapter.toJson(writer, value.realtime)
        writer.name("realtimeState")
        stringAdapter.toJson(writer, value.realtimeState)
        writer.name("showAlternateStopTimeText")
        nullableBooleanAdapter.toJson(writer, value.showAlternateStopTimeText)
        writer.name("alternateStopTimeText")
        nullableStringAdapter.toJson(writer, value.alternateStopTimeText)
        writer.name("serviceDay")
        offsetDateTimeAdapter.toJson(writer, value.serviceDay)
        writer.name("tripId")
        stringAdapter.toJson(writer, value.tripId)
        writer.name("stopLocalizedAlerts")
        nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value.stopLocalizedAlerts)
        writer.name("stopAndRouteLocalizedAlerts")
        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer, value.stopAndRouteLocalizedAlerts)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21
        // characters, "NetworkStopTime" is 15 and ")" is 1.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("NetworkStopTime")
            append(')')
        }
    }
}
