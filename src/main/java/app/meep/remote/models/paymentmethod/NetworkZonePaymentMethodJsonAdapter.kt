/*
 * Reads and writes NetworkZonePaymentMethod as a JSON object through Moshi, reusing one non-null
 * string adapter for three fields and a nullable one for newCardCzid. fromJson walks the object's
 * keys, fills local nullables, skips unknown keys and only then constructs the value. toJson
 * writes all four keys in declaration order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkZonePaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkZonePaymentMethod>() {
    /**
     * Position in this list is the index that selectName returns, so 0 to 3 map to type,
     * paymentMethodUpdateType, token and newCardCzid, and reordering it would assign values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "paymentMethodUpdateType",
        "token", "newCardCzid")

    /**
     * One instance serves type, paymentMethodUpdateType and token, even though it was requested
     * under the name type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "newCardCzid")

    override fun fromJson(reader: JsonReader): NetworkZonePaymentMethod {
        var type: String? = null
        var paymentMethodUpdateType: String? = null
        var token: String? = null
        var newCardCzid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws unexpectedNull at once, so {"type":null}
                // fails before any later keys are read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> paymentMethodUpdateType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentMethodUpdateType", "paymentMethodUpdateType", reader)
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                3 -> newCardCzid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after the whole object is consumed, and in
        // argument order, so {"type":"x"} fails on paymentMethodUpdateType.
        return NetworkZonePaymentMethod(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            paymentMethodUpdateType = paymentMethodUpdateType ?: throw
                    Util.missingProperty("paymentMethodUpdateType", "paymentMethodUpdateType", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            newCardCzid = newCardCzid
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkZonePaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("paymentMethodUpdateType")
        stringAdapter.toJson(writer, value_.paymentMethodUpdateType)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("newCardCzid")
        nullableStringAdapter.toJson(writer, value_.newCardCzid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("NetworkZonePaymentMethod").append(')')
            }
}
