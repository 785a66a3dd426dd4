/*
 * Converts a JSON object with "currency" and "value" members into NetworkPrice and back, using two
 * adapters looked up once from the Moshi passed in. fromJson accepts the members in any order and
 * skips unknown ones. It builds the result only after the object closes, so a missing or null
 * member makes the whole read fail. toJson always writes currency before value.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class NetworkPriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPrice>() {
    /**
     * selectName returns a position in this list, so 0 is currency and 1 is value; reordering the
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")

    private val networkCurrencyAdapter: JsonAdapter<NetworkCurrency> = moshi.adapter(
        NetworkCurrency::class.java,
        emptySet(), "currency",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "value",
    )

    /**
     * Capacity 34 is the exact length of the string built here: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPrice {
        var currency: NetworkCurrency? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later assignment overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    currency = networkCurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )
                }

                1 -> {
                    value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                }

                -1 -> {
                    // An unrecognised name gives -1; its name and value are both consumed so the
                    // reader stays on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPrice(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkPrice?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        networkCurrencyAdapter.toJson(writer, value_.currency)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
