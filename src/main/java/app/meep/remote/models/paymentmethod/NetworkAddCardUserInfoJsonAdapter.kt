/*
 * Reads and writes NetworkAddCardUserInfo as a flat JSON object of four required strings, using
 * one shared string adapter. fromJson accepts the keys in any order and skips unknown keys. It
 * checks for absent keys only after endObject, so an explicit null fails at its own key and an
 * absent key fails at the end. toJson writes street, zip, city and province in that order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkAddCardUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddCardUserInfo>() {

    /**
     * The positions map to the when branches: street is 0, zip 1, city 2 and province 3.
     * Reordering one side without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "zip", "city",
            "province")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "street")

    override fun fromJson(reader: JsonReader): NetworkAddCardUserInfo {
        var street: String? = null
        var zip: String? = null
        var city: String? = null
        var province: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"zip":"1","extra":5} reads zip through branch 1 and skips extra
            // through -1. It then throws a missing-property error for street, because street is
            // checked first.
            when (reader.selectName(this.options)) {
                0 -> {
                    street = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("street", "street", reader)
                }
                1 -> {
                    zip = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("zip", "zip", reader)
                }
                2 -> {
                    city = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("city", "city", reader)
                }
                3 -> {
                    province = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("province", "province", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAddCardUserInfo(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            province = province ?: throw Util.missingProperty("province", "province", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddCardUserInfo?) {
        // A null value is rejected here. Callers that need to write nulls wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        this.stringAdapter.toJson(writer, value_.street)
        writer.name("zip")
        this.stringAdapter.toJson(writer, value_.zip)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        this.stringAdapter.toJson(writer, value_.province)
        writer.endObject()
    }

    /**
     * The capacity of 44 is 21 characters for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkAddCardUserInfo").append(')')
    }
}
