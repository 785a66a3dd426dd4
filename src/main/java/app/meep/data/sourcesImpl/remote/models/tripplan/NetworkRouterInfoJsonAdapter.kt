package app.meep.data.sourcesImpl.remote.models.tripplan

import mapping.ToStringHelper
import sj.JsonAdapter
import sj.JsonReader
import sj.JsonWriter
import sj.Moshi
import sj.Types
import uj.Util

class NetworkRouterInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRouterInfo>() {

    /**
     * Names are matched in this exact order, and the position of each name is the case number used
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "id", "routerId", "buildTime", "centerLatitude", "centerLongitude",
        "hasBikePark", "hasBikeSharing", "hasParkRide",
        "lowerLeftLatitude", "lowerLeftLongitude",
        "upperRightLatitude", "upperRightLongitude",
        "polyline", "timeZoneId",
        "transitModes", "transitServiceEnds", "transitServiceStarts"
    )

    /**
     * One adapter per type is shared by every field of that type; the trailing name only labels
     * the property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.b(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.b(String::class.java, emptySet(), "routerId")

    /**
     * The primitive double type is requested, so a JSON null is never turned into a value here;
     * the null checks in fromJson rely on that.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.b(Double::class.javaPrimitiveType!!, emptySet(), "centerLatitude")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "hasBikePark")

    /**
     * Elements are typed as non-null String, so the list itself must be present and non-null for a
     * NetworkRouterInfo to be built.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.b(
            Types.d(List::class.java, String::class.java),
            emptySet(),
            "transitModes"
        )

    override fun toString(): String =
        ToStringHelper.b(39, "GeneratedJsonAdapter(NetworkRouterInfo)", "toString(...)")

    /**
     * Builds one NetworkRouterInfo from a JSON object. Fields may arrive in any order; each is
     * held in a nullable local until the object closes, then checked.
     */
    override fun fromJson(reader: JsonReader): NetworkRouterInfo {
        reader.h()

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

        while (reader.s()) {
            // The index returned by the options lookup follows the order of names in options, so
            // cases 0 to 16 must stay aligned with that list; reordering names without renumbering
            // assigns values to the wrong fields.
            when (reader.q0(options)) {
                -1 -> {
                    // An unknown key returns -1; its name and value are skipped so that unexpected
                    // fields from the server are ignored rather than failing the parse.
                    reader.t0()
                    reader.u0()
                }

                // id and polyline take null, so neither a JSON null nor an absent key raises an
                // error for them.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    routerId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, naming the field, as
                    // soon as it is read rather than after the whole object.
                    routerId ?: throw Util.l(
                        "routerId",
                        "routerId",
                        reader
                    )
                }

                2 -> {
                    buildTime = stringAdapter.fromJson(reader)
                    buildTime ?: throw Util.l(
                        "buildTime",
                        "buildTime",
                        reader
                    )
                }

                3 -> {
                    centerLatitude = doubleAdapter.fromJson(reader)
                    centerLatitude ?: throw Util.l(
                        "centerLatitude",
                        "centerLatitude",
                        reader
                    )
                }

                4 -> {
                    centerLongitude = doubleAdapter.fromJson(reader)
                    centerLongitude ?: throw Util.l(
                        "centerLongitude",
                        "centerLongitude",
                        reader
                    )
                }

                5 -> {
                    hasBikePark = booleanAdapter.fromJson(reader)
                    hasBikePark ?: throw Util.l(
                        "hasBikePark",
                        "hasBikePark",
                        reader
                    )
                }

                6 -> {
                    hasBikeSharing = booleanAdapter.fromJson(reader)
                    hasBikeSharing ?: throw Util.l(
                        "hasBikeSharing",
                        "hasBikeSharing",
                        reader
                    )
                }

                7 -> {
                    hasParkRide = booleanAdapter.fromJson(reader)
                    hasParkRide ?: throw Util.l(
                        "hasParkRide",
                        "hasParkRide",
                        reader
                    )
                }

                8 -> {
                    lowerLeftLatitude = doubleAdapter.fromJson(reader)
                    lowerLeftLatitude ?: throw Util.l(
                        "lowerLeftLatitude",
                        "lowerLeftLatitude",
                        reader
                    )
                }

                9 -> {
                    lowerLeftLongitude = doubleAdapter.fromJson(reader)
                    lowerLeftLongitude ?: throw Util.l(
                        "lowerLeftLongitude",
                        "lowerLeftLongitude",
                        reader
                    )
                }

                10 -> {
                    upperRightLatitude = doubleAdapter.fromJson(reader)
                    upperRightLatitude ?: throw Util.l(
                        "upperRightLatitude",
                        "upperRightLatitude",
                        reader
                    )
                }

                11 -> {
                    upperRightLongitude = doubleAdapter.fromJson(reader)
                    upperRightLongitude ?: throw Util.l(
                        "upperRightLongitude",
                        "upperRightLongitude",
                        reader
                    )
                }

                12 -> polyline = nullableStringAdapter.fromJson(reader)
                13 -> {
                    timeZoneId = stringAdapter.fromJson(reader)
                    timeZoneId ?: throw Util.l(
                        "timeZoneId",
                        "timeZoneId",
                        reader
                    )
                }

                14 -> {
                    transitModes = listOfStringAdapter.fromJson(reader)
                    transitModes ?: throw Util.l(
                        "transitModes",
                        "transitModes",
                        reader
                    )
                }

                15 -> {
                    transitServiceEnds = stringAdapter.fromJson(reader)
                    transitServiceEnds ?: throw Util.l(
                        "transitServiceEnds",
                        "transitServiceEnds",
                        reader
                    )
                }

                16 -> {
                    transitServiceStarts = stringAdapter.fromJson(reader)
                    transitServiceStarts ?: throw Util.l(
                        "transitServiceStarts",
                        "transitServiceStarts",
                        reader
                    )
                }
            }
        }

        // Closing the object must happen before construction so that the reader is positioned
        // after this object for any caller reading further.
        reader.k()

        // A required key that never appeared leaves its local null, which fails here with a
        // missing-property error; a duplicated key keeps the last value read.
        return NetworkRouterInfo(
            id = id,
            routerId = routerId ?: throw Util.f("routerId", "routerId", reader),
            buildTime = buildTime ?: throw Util.f("buildTime", "buildTime", reader),
            centerLatitude = centerLatitude ?: throw Util.f(
                "centerLatitude",
                "centerLatitude",
                reader
            ),
            centerLongitude = centerLongitude ?: throw Util.f(
                "centerLongitude",
                "centerLongitude",
                reader
            ),
            hasBikePark = hasBikePark ?: throw Util.f(
                "hasBikePark",
                "hasBikePark",
                reader
            ),
            hasBikeSharing = hasBikeSharing ?: throw Util.f(
                "hasBikeSharing",
                "hasBikeSharing",
                reader
            ),
            hasParkRide = hasParkRide ?: throw Util.f(
                "hasParkRide",
                "hasParkRide",
                reader
            ),
            lowerLeftLatitude = lowerLeftLatitude ?: throw Util.f(
                "lowerLeftLatitude",
                "lowerLeftLatitude",
                reader
            ),
            lowerLeftLongitude = lowerLeftLongitude ?: throw Util.f(
                "lowerLeftLongitude",
                "lowerLeftLongitude",
                reader
            ),
            upperRightLatitude = upperRightLatitude ?: throw Util.f(
                "upperRightLatitude",
                "upperRightLatitude",
                reader
            ),
            upperRightLongitude = upperRightLongitude ?: throw Util.f(
                "upperRightLongitude",
                "upperRightLongitude",
                reader
            ),
            polyline = polyline,
            timeZoneId = timeZoneId ?: throw Util.f(
                "timeZoneId",
                "timeZoneId",
                reader
            ),
            transitModes = transitModes ?: throw Util.f(
                "transitModes",
                "transitModes",
                reader
            ),
            transitServiceEnds = transitServiceEnds ?: throw Util.f(
                "transitServiceEnds",
                "transitServiceEnds",
                reader
            ),
            transitServiceStarts = transitServiceStarts ?: throw Util.f(
                "transitServiceStarts",
                "transitServiceStarts",
                reader
            )
        )
    }

    /**
     * Writes all seventeen fields in declaration order; id and polyline are written as JSON null
     * when absent rather than omitted, so output always carries every key.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkRouterInfo?) {
        if (value_ == null) {
            // A null value cannot be written as an object here; callers needing nullable output
            // must wrap this adapter so that null is handled before reaching it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()

        writer.v("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.v("routerId")
        stringAdapter.toJson(writer, value_.routerId)

        writer.v("buildTime")
        stringAdapter.toJson(writer, value_.buildTime)

        writer.v("centerLatitude")
        doubleAdapter.toJson(writer, value_.centerLatitude)

        writer.v("centerLongitude")
        doubleAdapter.toJson(writer, value_.centerLongitude)

        writer.v("hasBikePark")
        booleanAdapter.toJson(writer, value_.hasBikePark)

        writer.v("hasBikeSharing")
        booleanAdapter.toJson(writer, value_.hasBikeSharing)

        writer.v("hasParkRide")
        booleanAdapter.toJson(writer, value_.hasParkRide)

        writer.v("lowerLeftLatitude")
        doubleAdapter.toJson(writer, value_.lowerLeftLatitude)

        writer.v("lowerLeftLongitude")
        doubleAdapter.toJson(writer, value_.lowerLeftLongitude)

        writer.v("upperRightLatitude")
        doubleAdapter.toJson(writer, value_.upperRightLatitude)

        writer.v("upperRightLongitude")
        doubleAdapter.toJson(writer, value_.upperRightLongitude)

        writer.v("polyline")
        nullableStringAdapter.toJson(writer, value_.polyline)

        writer.v("timeZoneId")
        stringAdapter.toJson(writer, value_.timeZoneId)

        writer.v("transitModes")
        listOfStringAdapter.toJson(writer, value_.transitModes)

        writer.v("transitServiceEnds")
        stringAdapter.toJson(writer, value_.transitServiceEnds)

        writer.v("transitServiceStarts")
        stringAdapter.toJson(writer, value_.transitServiceStarts)

        // Must pair with the object opened above, otherwise the writer is left with an unclosed
        // object.
        writer.n()
    }
}
