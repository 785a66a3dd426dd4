/*
 * Converts NetworkStop to and from JSON objects with Moshi, using per-type adapters built once
 * from the supplied Moshi instance. fromJson matches each key against a fixed name list by index
 * and hands the value to the matching adapter. It collects the results in local variables and
 * builds the stop only after the whole object is read. companyZoneId, id, lat, lon and name are
 * required: a null value fails inside the loop and an absent key fails after it. toJson writes all
 * nine keys in the same order as the name list.
 */
package app.meep.remote.models.stop

import app.meep.remote.models.NetworkRoute
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class NetworkStopJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStop>() {

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * rely on these positions, e.g. "lat" is 3 and "routes" is 7; reordering or inserting a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "companyZoneId",
        "id",
        "lat",
        "localizedAlerts",
        "lon",
        "name",
        "routes",
        "stopAndRouteLocalizedAlerts",
    )

    /**
     * The third argument only labels errors from the adapter lookup; this adapter and
     * stringAdapter both read plain JSON strings and differ only in whether a null result is
     * accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "companyZoneId")
    /**
     * javaPrimitiveType gives the primitive double class, so Moshi picks its primitive double
     * adapter for both lat and lon.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "lat")
    private val nullableListOfNetworkLocalizedAlertAdapter: JsonAdapter<List<NetworkLocalizedAlert>?> =
        moshi.adapter<List<NetworkLocalizedAlert>?>(
            Types.newParameterizedType(
                List::class.java,
                NetworkLocalizedAlert::class.java,
            ),
            emptySet(),
            "localizedAlerts",
        )

    private val nullableListOfNetworkRouteAdapter: JsonAdapter<List<NetworkRoute>?> =
        moshi.adapter<List<NetworkRoute>?>(
            Types.newParameterizedType(List::class.java, NetworkRoute::class.java),
            emptySet(),
            "routes",
        )

    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter: JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
        moshi.adapter<List<NetworkStopAndRouteLocalizedAlert>?>(
            Types.newParameterizedType(
                List::class.java,
                NetworkStopAndRouteLocalizedAlert::class.java,
            ),
            emptySet(),
            "stopAndRouteLocalizedAlerts",
        )

    /**
     * Each local starts as null so that a key never seen can be told apart after the loop; if a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkStop {
        var code: String? = null

        var companyZoneId: String? = null

        var id: String? = null

        var lat: Double? = null

        var localizedAlerts: List<NetworkLocalizedAlert>? = null

        var lon: Double? = null

        var name: String? = null

        var routes: List<NetworkRoute>? = null

        var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? =
            null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both the name and its value must be consumed,
                    // otherwise the next loop pass would treat the unread value as a key.
                    reader.skipName()
                    reader.skipValue()
                }

                // code accepts JSON null, and an absent key leaves it null as well, so both cases
                // reach the stop the same way.
                0 -> code = nullableStringAdapter.fromJson(reader)

                1 -> {
                    companyZoneId = stringAdapter.fromJson(reader)
                    // A null here is rejected at once, and the error uses the reader's current
                    // position, rather than waiting for the missing-key check.
                    if (companyZoneId == null) {
                        throw unexpectedNull(
                            "companyZoneId",
                            "companyZoneId",
                            reader,
                        )
                    }
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                3 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw unexpectedNull("lat", "lat", reader)
                    }
                }

                4 -> localizedAlerts =
                    nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)

                5 -> {
                    lon = doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw unexpectedNull("lon", "lon", reader)
                    }
                }

                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                7 -> routes = nullableListOfNetworkRouteAdapter.fromJson(reader)

                8 ->
                    stopAndRouteLocalizedAlerts =
                        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the first absent required key in this order is reported, e.g. an object lacking
        // both id and name fails on id; past this chain the compiler treats the five values as
        // non-null for the constructor call.
        if (companyZoneId == null) {
            throw missingProperty("companyZoneId", "companyZoneId", reader)
        } else if (id == null) {
            throw missingProperty("id", "id", reader)
        } else if (lat == null) {
            throw missingProperty("lat", "lat", reader)
        } else if (lon == null) {
            throw missingProperty("lon", "lon", reader)
        } else if (name == null) {
            throw missingProperty("name", "name", reader)
        }

        return NetworkStop(
            code = code,
            companyZoneId = companyZoneId,
            id = id,
            lat = lat,
            localizedAlerts = localizedAlerts,
            lon = lon,
            name = name,
            routes = routes,
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStop?): Unit {
        // This adapter cannot write a null stop itself; callers that may hold null must use
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        } else {
            // Nullable fields are passed to their adapters even when null, and the writer's
            // serializeNulls setting decides whether those keys appear in the output.
            writer.beginObject()
            writer.name("code")
            nullableStringAdapter.toJson(writer, value_.code)
            writer.name("companyZoneId")
            stringAdapter.toJson(writer, value_.companyZoneId)
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("lat")
            doubleAdapter.toJson(writer, value_.lat)
            writer.name("localizedAlerts")
            nullableListOfNetworkLocalizedAlertAdapter.toJson(
                writer,
                value_.localizedAlerts,
            )
            writer.name("lon")
            doubleAdapter.toJson(writer, value_.lon)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("routes")
            nullableListOfNetworkRouteAdapter.toJson(writer, value_.routes)
            writer.name("stopAndRouteLocalizedAlerts")
            nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(
                writer,
                value_.stopAndRouteLocalizedAlerts,
            )
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkStop)"
}
