/*
 * Reads and writes NetworkCurrency JSON with Moshi's streaming API. fromJson matches keys by their
 * index in options and stores values in nullable locals. It constructs the result after endObject,
 * throwing if either key was absent. toJson writes currencyCode and then fractionDigits.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCurrencyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCurrency>() {
    /**
     * These positions are the indexes 0 and 1 handled in fromJson, so the two lists must stay in
     * step.
     */
    private val options = JsonReader.Options.of(
        "currencyCode",
        "fractionDigits",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "currencyCode",
    )

    /**
     * A separate Int adapter is needed because fractionDigits is numeric, while currencyCode goes
     * through the String adapter.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "fractionDigits",
    )

    override fun toString() = "GeneratedJsonAdapter(NetworkCurrency)"

    override fun fromJson(reader: JsonReader): NetworkCurrency {
        var currencyCode: String? = null
        // A nullable Int lets an absent key be told apart from a real 0, so
        // {"currencyCode":"JPY","fractionDigits":0} is accepted with 0 digits.
        var fractionDigits: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currencyCode",
                    "currencyCode",
                    reader
                )

                // A JSON null for fractionDigits throws here. Unknown keys such as "symbol" fall
                // to the -1 branch and are skipped.
                1 ->
                    fractionDigits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fractionDigits",
                        "fractionDigits",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"currencyCode":"EUR","fractionDigits":2} yields NetworkCurrency("EUR", 2),
        // while omitting fractionDigits throws missingProperty.
        return NetworkCurrency(
            currencyCode = currencyCode ?: throw Util.missingProperty(
                "currencyCode", "currencyCode", reader
            ),
            fractionDigits = fractionDigits ?: throw Util.missingProperty(
                "fractionDigits", "fractionDigits", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCurrency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)

        writer.name("fractionDigits")
        intAdapter.toJson(writer, value_.fractionDigits)

        writer.endObject()
    }
}
