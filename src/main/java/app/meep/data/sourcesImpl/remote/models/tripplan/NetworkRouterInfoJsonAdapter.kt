/*
 * Converts NetworkRouterInfo to and from JSON with Moshi by mapping each of its 17 properties
 * explicitly. The constructor asks the supplied Moshi for one delegate adapter per value type, and
 * both directions reuse those delegates. fromJson reads an object key by key, matching names
 * against a fixed options table and holding each value in a nullable local. It builds the model
 * only after the whole object is consumed, so required fields can be checked for absence. toJson
 * writes the same keys in the same order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkRouterInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRouterInfo>() {

    /**
     * The position of each name matters. selectName returns the index of the matched name in this
     * table, and the when branches in fromJson switch on those indices. Inserting or reordering a
     * name here without renumbering the branches would send values into the wrong properties; for
     * example, "polyline" must stay at index 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "routerId", "buildTime", "centerLatitude", "centerLongitude",
        "hasBikePark", "hasBikeSharing", "hasParkRide",
        "lowerLeftLatitude", "lowerLeftLongitude",
        "upperRightLatitude", "upperRightLongitude",
        "polyline", "timeZoneId",
        "transitModes", "transitServiceEnds", "transitServiceStarts"
    )

    /**
     * This adapter is shared by id and polyline, the only nullable properties. The "id" argument
     * is only a label passed to Moshi and does not limit the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One String adapter serves every required string property, and fromJson checks each result
     * for null itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "routerId")

    /**
     * Double::class.javaPrimitiveType is the primitive double class, which always exists, so the
     * !! cannot throw; the same holds for the Boolean lookup below.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "centerLatitude")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasBikePark")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a plain class
     * literal would not carry the String element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "transitModes"
        )

    /**
     * The capacity of 39 is exactly the length of the appended text (21 + 17 + 1 characters), so
     * the builder never has to grow.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(NetworkRouterInfo)") }

    /**
     * Expects the reader to be positioned at a JSON object and consumes the whole object,
     * including keys it does not recognise. It throws the exception built by Moshi's Util helpers
     * when a required key is null or missing.
     */
    override fun fromJson(reader: JsonReader): NetworkRouterInfo {
        reader.beginObject()

        // Every local starts as null, even those for non-null properties, so that after the loop a
        // null still means the key never appeared.
        var id: String? = null
        var routerId: String? = null
        var buildTime: String? = null
        var centerLatitude: Double? = null
        var centerLongitude: Double? = null
        var hasBikePark: Boolean? = null
        var hasBikeSharing: Boolean? = null
        var hasParkRide: Boolean? = null
        var lowerLeftLatitude: Double? = null
        var lowerLeftLongitude: Double? = null
        var upperRightLatitude: Double? = null
        var upperRightLongitude: Double? = null
        var polyline: String? = null
        var timeZoneId: String? = null
        var transitModes: List<String>? = null
        var transitServiceEnds: String? = null
        var transitServiceStarts: String? = null

        // If a key appears twice, each occurrence reassigns its local, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A miss in selectName leaves the name unread, so the name is skipped first
                    // and then its value, letting unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here is accepted and simply leaves id null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    routerId = stringAdapter.fromJson(reader)
                    // A key that is present but null is reported through unexpectedNull. An absent
                    // key is handled separately, later, through missingProperty. Every required
                    // branch below follows this same pattern.
                    routerId ?: throw Util.unexpectedNull(
                        "routerId",
                        "routerId",
                        reader
                    )
                }

                2 -> {
                    buildTime = stringAdapter.fromJson(reader)
                    buildTime ?: throw Util.unexpectedNull(
                        "buildTime",
                        "buildTime",
                        reader
                    )
                }

                3 -> {
                    centerLatitude = doubleAdapter.fromJson(reader)
                    centerLatitude ?: throw Util.unexpectedNull(
                        "centerLatitude",
                        "centerLatitude",
                        reader
                    )
                }

                // Each coordinate goes through the shared primitive double adapter and gets its
                // own null check.
                4 -> {
                    centerLongitude = doubleAdapter.fromJson(reader)
                    centerLongitude ?: throw Util.unexpectedNull(
                        "centerLongitude",
                        "centerLongitude",
                        reader
                    )
                }

                5 -> {
                    hasBikePark = booleanAdapter.fromJson(reader)
                    hasBikePark ?: throw Util.unexpectedNull(
                        "hasBikePark",
                        "hasBikePark",
                        reader
                    )
                }

                6 -> {
                    hasBikeSharing = booleanAdapter.fromJson(reader)
                    hasBikeSharing ?: throw Util.unexpectedNull(
                        "hasBikeSharing",
                        "hasBikeSharing",
                        reader
                    )
                }

                7 -> {
                    hasParkRide = booleanAdapter.fromJson(reader)
                    hasParkRide ?: throw Util.unexpectedNull(
                        "hasParkRide",
                        "hasParkRide",
                        reader
                    )
                }

                8 -> {
                    lowerLeftLatitude = doubleAdapter.fromJson(reader)
                    lowerLeftLatitude ?: throw Util.unexpectedNull(
                        "lowerLeftLatitude",
                        "lowerLeftLatitude",
                        reader
                    )
                }

                9 -> {
                    lowerLeftLongitude = doubleAdapter.fromJson(reader)
                    lowerLeftLongitude ?: throw Util.unexpectedNull(
                        "lowerLeftLongitude",
                        "lowerLeftLongitude",
                        reader
                    )
                }

                10 -> {
                    upperRightLatitude = doubleAdapter.fromJson(reader)
                    upperRightLatitude ?: throw Util.unexpectedNull(
                        "upperRightLatitude",
                        "upperRightLatitude",
                        reader
                    )
                }

                11 -> {
                    upperRightLongitude = doubleAdapter.fromJson(reader)
                    upperRightLongitude ?: throw Util.unexpectedNull(
                        "upperRightLongitude",
                        "upperRightLongitude",
                        reader
                    )
                }

                // Like id, polyline accepts null without any check.
                12 -> polyline = nullableStringAdapter.fromJson(reader)
                13 -> {
                    timeZoneId = stringAdapter.fromJson(reader)
                    timeZoneId ?: throw Util.unexpectedNull(
                        "timeZoneId",
                        "timeZoneId",
                        reader
                    )
                }

                14 -> {
                    // Only the list itself is checked for null here; how each element is read is
                    // left to listOfStringAdapter.
                    transitModes = listOfStringAdapter.fromJson(reader)
                    transitModes ?: throw Util.unexpectedNull(
                        "transitModes",
                        "transitModes",
                        reader
                    )
                }

                15 -> {
                    transitServiceEnds = stringAdapter.fromJson(reader)
                    transitServiceEnds ?: throw Util.unexpectedNull(
                        "transitServiceEnds",
                        "transitServiceEnds",
                        reader
                    )
                }

                16 -> {
                    transitServiceStarts = stringAdapter.fromJson(reader)
                    transitServiceStarts ?: throw Util.unexpectedNull(
                        "transitServiceStarts",
                        "transitServiceStarts",
                        reader
                    )
                }
            }
        }

        // The object is closed before the model is built, so a missing-property error is raised
        // only after the whole object has been read.
        reader.endObject()

        // Any required local still null at this point belongs to a key that never appeared. For
        // example, a body without "timeZoneId" reaches this call with timeZoneId null, and
        // missingProperty throws for that key.
        return NetworkRouterInfo(
            id = id,
            routerId = routerId ?: throw Util.missingProperty("routerId", "routerId", reader),
            buildTime = buildTime ?: throw Util.missingProperty("buildTime", "buildTime", reader),
            centerLatitude = centerLatitude ?: throw Util.missingProperty(
                "centerLatitude",
                "centerLatitude",
                reader
            ),
            centerLongitude = centerLongitude ?: throw Util.missingProperty(
                "centerLongitude",
                "centerLongitude",
                reader
            ),
            hasBikePark = hasBikePark ?: throw Util.missingProperty(
                "hasBikePark",
                "hasBikePark",
                reader
            ),
            hasBikeSharing = hasBikeSharing ?: throw Util.missingProperty(
                "hasBikeSharing",
                "hasBikeSharing",
                reader
            ),
            hasParkRide = hasParkRide ?: throw Util.missingProperty(
                "hasParkRide",
                "hasParkRide",
                reader
            ),
            lowerLeftLatitude = lowerLeftLatitude ?: throw Util.missingProperty(
                "lowerLeftLatitude",
                "lowerLeftLatitude",
                reader
            ),
            lowerLeftLongitude = lowerLeftLongitude ?: throw Util.missingProperty(
                "lowerLeftLongitude",
                "lowerLeftLongitude",
                reader
            ),
            upperRightLatitude = upperRightLatitude ?: throw Util.missingProperty(
                "upperRightLatitude",
                "upperRightLatitude",
                reader
            ),
            upperRightLongitude = upperRightLongitude ?: throw Util.missingProperty(
                "upperRightLongitude",
                "upperRightLongitude",
                reader
            ),
            polyline = polyline,
            timeZoneId = timeZoneId ?: throw Util.missingProperty(
                "timeZoneId",
                "timeZoneId",
                reader
            ),
            transitModes = transitModes ?: throw Util.missingProperty(
                "transitModes",
                "transitModes",
                reader
            ),
            transitServiceEnds = transitServiceEnds ?: throw Util.missingProperty(
                "transitServiceEnds",
                "transitServiceEnds",
                reader
            ),
            transitServiceStarts = transitServiceStarts ?: throw Util.missingProperty(
                "transitServiceStarts",
                "transitServiceStarts",
                reader
            )
        )
    }

    /**
     * A null value is rejected outright instead of being written as JSON null. Callers that need
     * null output must use the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkRouterInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 17 keys are written in the same order as options, each through the same adapter that
        // reads it back.
        writer.beginObject()

        // For a null id, the nullable adapter writes a JSON null. Moshi's JsonWriter drops that
        // null together with its name unless serializeNulls is enabled, and polyline behaves the
        // same way.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("routerId")
        stringAdapter.toJson(writer, value_.routerId)

        writer.name("buildTime")
        stringAdapter.toJson(writer, value_.buildTime)

        writer.name("centerLatitude")
        doubleAdapter.toJson(writer, value_.centerLatitude)

        writer.name("centerLongitude")
        doubleAdapter.toJson(writer, value_.centerLongitude)

        writer.name("hasBikePark")
        booleanAdapter.toJson(writer, value_.hasBikePark)

        writer.name("hasBikeSharing")
        booleanAdapter.toJson(writer, value_.hasBikeSharing)

        writer.name("hasParkRide")
        booleanAdapter.toJson(writer, value_.hasParkRide)

        writer.name("lowerLeftLatitude")
        doubleAdapter.toJson(writer, value_.lowerLeftLatitude)

        writer.name("lowerLeftLongitude")
        doubleAdapter.toJson(writer, value_.lowerLeftLongitude)

        writer.name("upperRightLatitude")
        doubleAdapter.toJson(writer, value_.upperRightLatitude)

        writer.name("upperRightLongitude")
        doubleAdapter.toJson(writer, value_.upperRightLongitude)

        writer.name("polyline")
        nullableStringAdapter.toJson(writer, value_.polyline)

        writer.name("timeZoneId")
        stringAdapter.toJson(writer, value_.timeZoneId)

        writer.name("transitModes")
        // transitModes is written as a JSON array of strings by the parameterized list adapter.
        listOfStringAdapter.toJson(writer, value_.transitModes)

        writer.name("transitServiceEnds")
        stringAdapter.toJson(writer, value_.transitServiceEnds)

        writer.name("transitServiceStarts")
        stringAdapter.toJson(writer, value_.transitServiceStarts)

        writer.endObject()
    }
}
