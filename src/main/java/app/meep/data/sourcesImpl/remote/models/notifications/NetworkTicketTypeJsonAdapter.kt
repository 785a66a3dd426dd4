/*
 * Reads and writes NetworkTicketType as a JSON object with id, description and name, where only
 * description may be null. fromJson collects fields in any order, skipping unknown names, then
 * requires id and name. toJson writes the three fields in a fixed order and refuses a null value.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTicketTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkTicketType>() {
    /**
     * Positions 0 to 2 here are the case numbers in fromJson's when.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "description", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    public override fun toString(): String =
            buildString(39) { append("GeneratedJsonAdapter(NetworkTicketType)") }

    public override fun fromJson(reader: JsonReader): NetworkTicketType {
        var id: String? = null
        var description: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside options; skipping its value keeps the reader on the next
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id or name fails at once; an absent one fails after
                // endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // For example, {"id":"7","name":"Bug"} gives a null description, while omitting name
        // throws missingProperty.
        return NetworkTicketType(
                id = id ?: throw Util.missingProperty("id", "id", reader), description =
                description, name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkTicketType?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
