/*
 * Converts between JSON objects and NetworkMeepCZResource, handing the list to a Moshi adapter for
 * NetworkMeepResource lists. Reading matches field names against a prebuilt options table, skips
 * unknown fields, and fails if resources is null or absent. Writing emits only the resources field
 * and rejects a null value.
 */
package app.meep.data.sourcesImpl.remote.models.resources

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unchecked_cast")
class NetworkMeepCZResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMeepCZResource?>() {
    /**
     * selectName returns 0 for resources and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resources")

    private val listOfNetworkMeepResourceAdapter:
            JsonAdapter<List<NetworkMeepResource>> =
        moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    NetworkMeepResource::class.java
                ),
            emptySet(),
            "resources"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NetworkMeepCZResource)"

    override fun fromJson(reader: JsonReader): NetworkMeepCZResource {
        reader.beginObject()
        var resources: List<NetworkMeepResource>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    resources =
                        listOfNetworkMeepResourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "resources",
                                "resources",
                                reader
                            )
                -1 -> {
                    // Unknown names are skipped together with their values so the reader stays
                    // positioned at the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate resources key overwrites the earlier value. A missing key throws only here,
        // after the whole object has been read.
        return NetworkMeepCZResource(
            resources = resources ?: throw Util.missingProperty("resources", "resources", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkMeepCZResource?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("resources")
        listOfNetworkMeepResourceAdapter.toJson(writer, value_.resources)
        writer.endObject()
    }
}
