/*
 * Reads and writes NetworkExtraInformation as a JSON object whose two fields are both optional
 * strings. Unlike the country and currency adapters, it never throws for a null or absent field.
 * Such a field simply stays null.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkExtraInformationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkExtraInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NetworkExtraInformation {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null, and a missing key leaves the initial null
                // unchanged.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields are
                    // ignored.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExtraInformation(title = title, description = description)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkExtraInformation?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null fields are passed to the string adapter as null, not dropped from the output.
        writer.name("title"); nullableStringAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("description"); nullableStringAdapter.toJson(
            writer,
            value_.description
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkExtraInformation)"
}
