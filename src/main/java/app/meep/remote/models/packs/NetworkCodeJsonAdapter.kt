/*
 * Reads and writes NetworkCode JSON objects with Moshi. fromJson collects the three fields by
 * index into locals and checks the required ones only after the object closes. toJson writes them
 * in a fixed order.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCode>() {

    /**
     * This order fixes indexes 0 to 2, which fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "promotionalCode",
        "marketUri",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Reads promotionalCode as a JSON number; fromJson turns a null there into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "promotionalCode")

    /**
     * Kept separate from stringAdapter so that a JSON null for marketUri is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "marketUri")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("NetworkCode")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCode {
        var description: String? = null
        var promotionalCode: Int? = null
        var marketUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                1 -> {
                    promotionalCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionalCode", "promotionalCode", reader)
                }
                // A missing marketUri and a JSON null both end as null.
                2 -> marketUri = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If description or promotionalCode never appeared, this throws, naming the first one
        // absent in this order.
        return NetworkCode(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            promotionalCode = promotionalCode ?: throw Util.missingProperty("promotionalCode", "promotionalCode", reader),
            marketUri = marketUri,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCode?) {
        // Rejects null instead of writing JSON null; nullSafe is needed to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("promotionalCode")
        intAdapter.toJson(writer, value_.promotionalCode)

        writer.name("marketUri")
        nullableStringAdapter.toJson(writer, value_.marketUri)

        writer.endObject()
    }
}
