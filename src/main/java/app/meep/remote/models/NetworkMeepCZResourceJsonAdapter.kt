/*
 * Reads and writes NetworkMeepCZResource as a JSON object with a single key, resources, and hands
 * the list itself to a Moshi adapter for List<NetworkMeepResource>.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkMeepCZResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMeepCZResource>() {
    /**
     * selectName maps the key "resources" to index 0; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resources")

    private val listOfNetworkMeepResourceAdapter: JsonAdapter<List<NetworkMeepResource>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkMeepResource::class.java,
            ),
            emptySet(),
            "resources",
        )

    override fun fromJson(reader: JsonReader): NetworkMeepCZResource {
        var resources: List<NetworkMeepResource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key throws an unexpected-null error instead of being
                // stored.
                0 -> resources =
                    listOfNetworkMeepResourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "resources",
                            "resources",
                            reader,
                        )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown; if the key repeats, the last value
        // wins.
        return NetworkMeepCZResource(
            resources = resources
                ?: throw Util.missingProperty("resources", "resources", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkMeepCZResource?,
    ) {
        // A null value throws here; wrapping the adapter with nullSafe writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resources")
        listOfNetworkMeepResourceAdapter.toJson(writer, value_.resources)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(NetworkMeepCZResource)") }
}
