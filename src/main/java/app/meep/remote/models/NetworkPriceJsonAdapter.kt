/*
 * Reads and writes NetworkPrice as a JSON object with the keys currency and value, and hands each
 * field to an adapter obtained from Moshi. fromJson collects both fields into nullable locals and
 * then rejects the object if either one is missing. toJson writes both keys in a fixed order.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.meep.remote.models.tripplan.NetworkCurrency

class NetworkPriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")
    private val networkCurrencyAdapter: JsonAdapter<NetworkCurrency> =
            moshi.adapter<NetworkCurrency>(NetworkCurrency::class.java,
            kotlin.collections.emptySet(), "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            kotlin.collections.emptySet(), "value")
public override fun fromJson(reader: JsonReader): NetworkPrice {
        var currency: NetworkCurrency? = null
        var value: Int? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for either key throws at once through Util.unexpectedNull
                // and never reaches the missing-property check.
                0 -> currency = this.networkCurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                1 -> value = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which Util.missingProperty turns
        // into an exception; for example, {"value": 1250} fails on currency.
        return NetworkPrice(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkPrice?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        this.networkCurrencyAdapter.toJson(writer, value_.currency)
        writer.name("value")
        this.intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("NetworkPrice").append(')') }
}
