/*
 * Moshi adapter for NetworkZaldevexType. It reads the three flags in one pass over the keys and
 * keeps them in nullable locals until the object closes. The two optional flags go through a boxed
 * Boolean adapter that accepts JSON null. The success flag goes through the primitive adapter and
 * must be present and non-null. toJson writes all three keys in the same order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkZaldevexTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkZaldevexType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("showIdCard", "showPin", "success")

    /**
     * javaObjectType gives java.lang.Boolean, the boxed type that can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showIdCard")

    /**
     * The !! is needed because javaPrimitiveType is typed as nullable, even though Boolean always
     * has a primitive form.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun fromJson(reader: JsonReader): NetworkZaldevexType {
        var showIdCard: Boolean? = null
        var showPin: Boolean? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> showIdCard = this.nullableBooleanAdapter.fromJson(reader)
                1 -> showPin = this.nullableBooleanAdapter.fromJson(reader)
                // success is held as Boolean? so that a missing key can be told apart from false.
                // For example, {"showPin":true} with no success key throws missingProperty below.
                2 -> success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional flags that were absent stay null, and toZaldevexType treats null the same as
        // false.
        return NetworkZaldevexType(
            showIdCard = showIdCard,
            showPin = showPin,
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * Rejects a null value, so callers must wrap the adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkZaldevexType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showIdCard")
        this.nullableBooleanAdapter.toJson(writer, value_.showIdCard)
        writer.name("showPin")
        this.nullableBooleanAdapter.toJson(writer, value_.showPin)
        writer.name("success")
        this.booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkZaldevexType)"
}
