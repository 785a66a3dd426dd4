/*
 * Converts a phone-change request between its Kotlin form and a JSON object, in both directions,
 * through Moshi. One String adapter and the key order in options serve both directions. fromJson
 * fills local slots as keys arrive in any order, and builds the object only after the closing
 * brace. toJson always writes all three keys in declaration order.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkRequestChangePhoneJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRequestChangePhone>() {

    /**
     * The key order here fixes the indices 0, 1 and 2 that selectName returns and that the when
     * below matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobilePhoneNumberCountryCode", "mobilePhoneNumber", "notificationsChannel")

    /**
     * One adapter serves all three fields because each is a non-null String. The last argument is
     * only used to label lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobilePhoneNumberCountryCode")

    /**
     * A capacity of 47 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter").append('(').append("NetworkRequestChangePhone").append(')') }

    override fun fromJson(reader: JsonReader): NetworkRequestChangePhone {
        var mobilePhoneNumberCountryCode: String? = null
        var mobilePhoneNumber: String? = null
        var notificationsChannel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. A JSON null for a present key throws at once
            // instead of being stored.
            when (reader.selectName(options)) {
                0 -> mobilePhoneNumberCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobilePhoneNumberCountryCode", "mobilePhoneNumberCountryCode", reader)
                1 -> mobilePhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobilePhoneNumber", "mobilePhoneNumber", reader)
                2 -> notificationsChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationsChannel", "notificationsChannel", reader)
                
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value must both be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                
            }
        }
        reader.endObject()
        // Keys absent from the object are still null here and throw a missing-property error that
        // names the JSON key.
        return NetworkRequestChangePhone(
                mobilePhoneNumberCountryCode = mobilePhoneNumberCountryCode ?: throw Util.missingProperty("mobilePhoneNumberCountryCode", "mobilePhoneNumberCountryCode", reader),
                mobilePhoneNumber = mobilePhoneNumber ?: throw Util.missingProperty("mobilePhoneNumber", "mobilePhoneNumber", reader),
                notificationsChannel = notificationsChannel ?: throw Util.missingProperty("notificationsChannel", "notificationsChannel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkRequestChangePhone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobilePhoneNumberCountryCode")
        stringAdapter.toJson(writer, value_.mobilePhoneNumberCountryCode)
        writer.name("mobilePhoneNumber")
        stringAdapter.toJson(writer, value_.mobilePhoneNumber)
        writer.name("notificationsChannel")
        stringAdapter.toJson(writer, value_.notificationsChannel)
        writer.endObject()
    }
}
