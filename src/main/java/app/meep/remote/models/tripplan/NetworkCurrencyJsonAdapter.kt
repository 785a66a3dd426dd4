/*
 * Reads and writes NetworkCurrency as a JSON object with a required currencyCode string and a
 * required fractionDigits integer. Unknown keys are skipped, and a null or missing field throws.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCurrency>() {
    /**
     * The index follows the order of the names: currencyCode is 0 and fractionDigits is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "fractionDigits")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")
    /**
     * The adapter is requested for the primitive int type, so the JSON value must be an integer
     * number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fractionDigits")

    override fun fromJson(reader: JsonReader): NetworkCurrency {
        var currencyCode: String? = null
        var fractionDigits: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                // A JSON null here throws unexpectedNull instead of becoming a default.
                1 -> fractionDigits =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fractionDigits", "fractionDigits", reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws missingProperty only after endObject has run.
        return NetworkCurrency(
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
            fractionDigits = fractionDigits ?: throw Util.missingProperty("fractionDigits", "fractionDigits", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCurrency?) {
        // Writing a null currency throws; callers needing nulls must use nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currencyCode"); stringAdapter.toJson(
            writer,
            value_.currencyCode
        )
        writer.name("fractionDigits"); intAdapter.toJson(
            writer,
            value_.fractionDigits
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkCurrency)"
}
