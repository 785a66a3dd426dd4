/*
 * Converts NetworkTripStatusActions to and from a JSON object whose only known key is "actions", a
 * nullable list of strings. The list itself is handled by a delegate adapter that Moshi resolves
 * once. Reading ignores every other key and leaves actions null when the key is absent. Writing
 * always names the key and hands the list, null or not, to the delegate.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkTripStatusActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkTripStatusActions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actions")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "actions")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("NetworkTripStatusActions").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkTripStatusActions {
        var actions: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "actions" and -1 for any other name; both name and value of
            // an unknown key are skipped so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    actions = nullableListOfStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkTripStatusActions(
            actions = actions)
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkTripStatusActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("actions")
        nullableListOfStringAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
