/*
 * Converts NetworkPlugService to and from JSON by matching each key against a fixed option table
 * and handing every value to a per-type Moshi adapter. The adapters are resolved once in the
 * constructor and shared by fields of the same type. Nested stations go through whatever adapter
 * Moshi supplies for NetworkStation. Reading and writing use the same eight key names.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkPlugServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPlugService>() {
    /**
     * Each name's position in this list is the index selectName returns, so reordering it without
     * reordering the when branches in fromJson would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fastCharger", "plugTypes", "stations", "status", "vehicleTypes", "ptp",
        "publicPlace", "user"
    )

    /**
     * Serves fastCharger, ptp, publicPlace and user; the trailing name is only the one passed to
     * Moshi when the adapter is looked up.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "fastCharger"
    )

    /**
     * Shared by plugTypes and vehicleTypes.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "plugTypes"
        )

    private val nullableListOfNetworkStationAdapter: JsonAdapter<List<NetworkPlugService.NetworkStation>?> =
            moshi.adapter<List<NetworkPlugService.NetworkStation>?>(
            Types.newParameterizedType(
                List::class.java,
                NetworkPlugService.NetworkStation::class.java
            ),
            emptySet(), "stations"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "status"
    )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(NetworkPlugService)") }

    /**
     * Every field starts null, so a key absent from the object, or sent as JSON null, leaves that
     * constructor argument null; a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NetworkPlugService  {
        reader.beginObject()

        var fastCharger: Boolean? = null
        var plugTypes: List<String>? = null
        var stations: List<NetworkPlugService.NetworkStation>? = null
        var status: String? = null
        var vehicleTypes: List<String>? = null
        var ptp: Boolean? = null
        var publicPlace: Boolean? = null
        var user: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fastCharger = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    plugTypes = nullableListOfStringAdapter.fromJson(reader)
                }
                2 -> {
                    stations = nullableListOfNetworkStationAdapter.fromJson(reader)
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    vehicleTypes = nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    ptp = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    publicPlace = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    user = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }

        // endObject consumes the closing brace before the model is built; let discards its result.
        return reader.endObject()
            .let { NetworkPlugService(fastCharger, plugTypes, stations, status, vehicleTypes, ptp, publicPlace, user) }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPlugService?) {
        // A null model is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when the value is null; whether a null pair appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("fastCharger")
        nullableBooleanAdapter.toJson(writer, value_.fastCharger)

        writer.name("plugTypes")
        nullableListOfStringAdapter.toJson(writer, value_.plugTypes)

        writer.name("stations")
        nullableListOfNetworkStationAdapter.toJson(writer, value_.stations)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("vehicleTypes")
        nullableListOfStringAdapter.toJson(writer, value_.vehicleTypes)

        writer.name("ptp")
        nullableBooleanAdapter.toJson(writer, value_.ptp)

        writer.name("publicPlace")
        nullableBooleanAdapter.toJson(writer, value_.publicPlace)

        writer.name("user")
        nullableBooleanAdapter.toJson(writer, value_.user)

        writer.endObject()
    }
}
