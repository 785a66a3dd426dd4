/*
 * Converts JSON objects to and from NetworkPlugService.NetworkStation using Moshi. fromJson walks
 * the object's keys once and matches each against a fixed name table. It hands each value to
 * either a shared nullable string adapter or a list adapter for NetworkService elements, then
 * builds the station from whatever it found. toJson writes the same four keys back in a fixed
 * order. Every field is nullable, so no key is required.
 */
package app.meep.data.sourcesImpl.remote.models.plug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkPlugService_NetworkStationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPlugService.NetworkStation>() {
    /**
     * Indexes here must match the when branches in fromJson: id is 0, name 1, services 2 and
     * status 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "services",
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Each list element is read and written by the adapter Moshi resolves for NetworkService, so
     * nested services are parsed as part of the same pass.
     */
    private val nullableListOfNetworkServiceAdapter:
            JsonAdapter<List<NetworkPlugService.NetworkStation.NetworkService>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkPlugService.NetworkStation.NetworkService::class.java), emptySet(),
            "services")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): NetworkPlugService.NetworkStation {
        // These locals stay null when their key is absent, and a repeated key overwrites the
        // earlier value.
        var id_: String? = null

        var name_: String? = null

        var services_: List<NetworkPlugService.NetworkStation.NetworkService>? = null

        var status_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = nullableStringAdapter.fromJson(reader)
                1 -> name_ = nullableStringAdapter.fromJson(reader)
                2 -> services_ = nullableListOfNetworkServiceAdapter.fromJson(reader)
                3 -> status_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested objects or arrays, so
                    // {"id":"a","extra":{"x":1}} still yields a station with id "a" and the other
                    // fields null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        return NetworkPlugService.NetworkStation(
            id = id_,
            name = name_,
            services = services_,
            status = status_
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPlugService.NetworkStation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("services")
        nullableListOfNetworkServiceAdapter.toJson(writer, value_.services)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkPlugService.NetworkStation").append(')')
    }
}
