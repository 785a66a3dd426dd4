/*
 * Reads and writes NetworkCountry as a JSON object with three required string fields. A single
 * string adapter handles all three fields.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCountryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCountry>() {
    /**
     * The order of the names here sets the indexes that selectName returns: name is 0, countryCode
     * 1 and currencyCode 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "countryCode", "currencyCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkCountry {
        var name: String? = null
        var countryCode: String? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null fails at once with unexpectedNull. If a key repeats, its later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> countryCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                2 -> currencyCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its value must be skipped to
                    // keep the reader aligned.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that never appeared are only detected here, after the whole object has been read,
        // and throw missingProperty.
        return NetworkCountry(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCountry?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(
            writer,
            value_.name
        )
        writer.name("countryCode"); stringAdapter.toJson(
            writer,
            value_.countryCode
        )
        writer.name("currencyCode"); stringAdapter.toJson(
            writer,
            value_.currencyCode
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCountry)"
}
