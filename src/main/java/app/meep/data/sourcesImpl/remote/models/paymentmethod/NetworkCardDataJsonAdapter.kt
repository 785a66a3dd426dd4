/*
 * Converts NetworkCardData to and from a JSON object with the keys expirationYear, expirationMonth
 * and cardNumber. One String adapter from the supplied Moshi handles all three fields. fromJson
 * reads keys in any order into nullable locals and builds the object only after endObject, so
 * every key must have appeared by then. toJson writes the fields back in a fixed order: year,
 * month, then number.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCardDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCardData>() {

    /**
     * Indexes 0, 1 and 2 match the when branches in fromJson, so adding or reordering names needs
     * the branches changed with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("expirationYear", "expirationMonth", "cardNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expirationYear")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkCardData").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkCardData {
        reader.beginObject()
        var expirationYear: String? = null
        var expirationMonth: String? = null
        var cardNumber: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> expirationYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationYear", "expirationYear", reader)
                1 -> expirationMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMonth", "expirationMonth", reader)
                2 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
            }
        }
        reader.endObject()
        // This adapter checks only that each value is present and non-null, not that the expiry
        // strings are numeric.
        return NetworkCardData(
            expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear", "expirationYear", reader),
            expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth", "expirationMonth", reader),
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkCardData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expirationYear")
        stringAdapter.toJson(writer, value_.expirationYear)
        writer.name("expirationMonth")
        stringAdapter.toJson(writer, value_.expirationMonth)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
