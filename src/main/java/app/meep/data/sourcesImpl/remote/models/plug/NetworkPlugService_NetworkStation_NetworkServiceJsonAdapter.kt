/*
 * Reads and writes one NetworkService JSON object, the element type of a station's services list.
 * fromJson scans keys in any order and sends id, name and status to a shared nullable string
 * adapter. It sends plugs to a list adapter whose elements go through the adapter Moshi resolves
 * for NetworkPlug, and it discards unknown keys. No key is required, so an empty object {} gives a
 * service with all four fields null. toJson emits the four keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
public class NetworkPlugService_NetworkStation_NetworkServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPlugService.NetworkStation.NetworkService>() {
    /**
     * Positions 0 to 3 are the numbers matched in fromJson, so reordering the names without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "plugs", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableListOfNetworkPlugAdapter:
            JsonAdapter<List<NetworkPlugService.NetworkStation.NetworkService.NetworkPlug>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkPlugService.NetworkStation.NetworkService.NetworkPlug::class.java),
            emptySet(), "plugs")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): NetworkPlugService.NetworkStation.NetworkService {
        var id_: String? = null

        var name_: String? = null

        // This is null both when plugs is absent and when it is JSON null, while an empty array
        // gives an empty list.
        var plugs_:
                List<NetworkPlugService.NetworkStation.NetworkService.NetworkPlug>? = null

        var status_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = nullableStringAdapter.fromJson(reader)
                1 -> name_ = nullableStringAdapter.fromJson(reader)
                2 -> plugs_ = nullableListOfNetworkPlugAdapter.fromJson(reader)
                3 -> status_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue, because selectName returns -1 without
                    // consuming an unmatched name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        return NetworkPlugService.NetworkStation.NetworkService(
            id = id_,
            name = name_,
            plugs = plugs_,
            status = status_
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: NetworkPlugService.NetworkStation.NetworkService?) {
        // A null service cannot be written directly, so callers that may hold null must wrap this
        // adapter with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("plugs")
        nullableListOfNetworkPlugAdapter.toJson(writer, value_.plugs)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("NetworkPlugService.NetworkStation.NetworkService").append(')')
    }
}
