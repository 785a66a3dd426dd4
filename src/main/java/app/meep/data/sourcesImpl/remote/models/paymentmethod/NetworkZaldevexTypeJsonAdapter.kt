/*
 * Converts NetworkZaldevexType to and from JSON with Moshi streaming calls. fromJson scans keys
 * against a three-entry name table, holds values in nullable locals, and builds the object only
 * after the object ends. toJson writes the three fields in table order.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes NetworkZaldevexType; a missing or null success fails parsing.
 */
class NetworkZaldevexTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkZaldevexType>() {
    /**
     * Indices 0, 1 and 2 map to showIdCard, showPin and success in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showIdCard", "showPin",
            "success")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so a JSON null can be carried for the
     * two optional flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "showIdCard")

    /**
     * Uses the primitive boolean type for success; fromJson turns a null result from it into an
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    override fun fromJson(reader: JsonReader): NetworkZaldevexType {
        var showIdCard: Boolean? = null
        var showPin: Boolean? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent showIdCard or showPin and a null one both end up null, which
                // toZaldevexType treats the same as false.
                0 -> showIdCard = nullableBooleanAdapter.fromJson(reader)
                1 -> showPin = nullableBooleanAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success",
                    "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed along with their values, so the keys after them
                    // still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkZaldevexType(
            showIdCard = showIdCard,
            showPin = showPin,
            success = success ?: throw missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkZaldevexType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showIdCard")
        nullableBooleanAdapter.toJson(writer, value_.showIdCard)
        writer.name("showPin")
        nullableBooleanAdapter.toJson(writer, value_.showPin)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkZaldevexType)"
}
