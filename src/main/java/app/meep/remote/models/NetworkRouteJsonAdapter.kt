/*
 * Converts between a JSON object and NetworkRoute with Moshi. Field adapters are fetched once from
 * the Moshi instance at construction and are shared by fromJson and toJson. The positions in
 * options are the indices that fromJson's when branches match on. Reading puts each field into a
 * local and checks the required ones only after the whole object is consumed. Writing emits all
 * eight names in a fixed order.
 */
package app.meep.remote.models

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkRouteJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRoute>() {
    /**
     * selectName returns the position of a matched name in this list, so index 0 is "id" and 7 is
     * "stopAndRouteLocalizedAlerts". Reordering the list without renumbering the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shortName", "longName",
            "color", "companyZoneId", "type", "localizedAlerts",
            "stopAndRouteLocalizedAlerts")

    /**
     * One adapter serves all four non-null String fields (id, shortName, longName, companyZoneId).
     * The null rejection happens at each caller, not inside this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * javaObjectType asks for the boxed Integer adapter, which Moshi makes null-safe. A JSON null
     * for type therefore reads as null, where the primitive int adapter would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    private val nullableListOfNetworkLocalizedAlertAdapter:
            JsonAdapter<List<NetworkLocalizedAlert>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkLocalizedAlert::class.java), emptySet(), "localizedAlerts")

    private val nullableListOfNetworkStopAndRouteLocalizedAlertAdapter:
            JsonAdapter<List<NetworkStopAndRouteLocalizedAlert>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkStopAndRouteLocalizedAlert::class.java), emptySet(),
            "stopAndRouteLocalizedAlerts")

    public override fun fromJson(reader: JsonReader): NetworkRoute {
        // Every local starts null so that an absent field can be detected after the loop. For
        // required fields, a null that is present in the JSON has already thrown inside the loop.
        var id: String? = null
        var shortName: String? = null
        var longName: String? = null
        var color: String? = null
        var companyZoneId: String? = null
        var type: Int? = null
        var localizedAlerts: List<NetworkLocalizedAlert>? = null
        var stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once through Util.unexpectedNull,
                // naming the field, instead of waiting for the missing-property check after the
                // loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> shortName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortName", "shortName", reader)
                2 -> longName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("longName", "longName", reader)
                // color, type and the two alert lists accept both null and absence, and in either
                // case the local stays null.
                3 -> color = nullableStringAdapter.fromJson(reader)
                4 -> companyZoneId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
                5 -> type = nullableIntAdapter.fromJson(reader)
                6 -> localizedAlerts =
                        nullableListOfNetworkLocalizedAlertAdapter.fromJson(reader)
                7 -> stopAndRouteLocalizedAlerts =
                        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next selectName would
                    // try to read this value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, after endObject. For example,
        // {"id":"a","shortName":"b","longName":"c"} passes the loop and then throws
        // Util.missingProperty for companyZoneId.
        return NetworkRoute(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shortName = shortName ?: throw Util.missingProperty("shortName", "shortName",
                        reader),
                longName = longName ?: throw Util.missingProperty("longName", "longName",
                        reader),
                color = color,
                companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId",
                        "companyZoneId", reader),
                type = type,
                localizedAlerts = localizedAlerts,
                stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts
            )
    }

    /**
     * Passing null throws instead of writing a JSON null. Callers that need to write null must
     * wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkRoute?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("longName")
        stringAdapter.toJson(writer, value_.longName)
        writer.name("color")
        // Null fields are still handed to their adapters. Whether a "color": null pair appears in
        // the output is up to the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("companyZoneId")
        stringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("localizedAlerts")
        nullableListOfNetworkLocalizedAlertAdapter.toJson(writer, value_.localizedAlerts)
        writer.name("stopAndRouteLocalizedAlerts")
        nullableListOfNetworkStopAndRouteLocalizedAlertAdapter.toJson(writer,
                value_.stopAndRouteLocalizedAlerts)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(NetworkRoute)": 21 + 12 + 1 characters.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkRoute").append(')') }
}
