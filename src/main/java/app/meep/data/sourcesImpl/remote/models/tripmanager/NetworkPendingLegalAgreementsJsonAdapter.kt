/*
 * Reads and writes NetworkPendingLegalAgreements using the upper-case JSON keys rather than the
 * Kotlin property names. fromJson matches each key against options, fills three nullable local
 * variables and skips any other key. toJson always emits all three keys and writes a JSON null for
 * any absent value. One nullable string adapter from Moshi serves all three fields.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPendingLegalAgreementsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPendingLegalAgreements>() {
    /**
     * These keys must match the Json annotation names exactly and stay in this order, since
     * selectName returns the positions 0 to 2 used below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PRIVACY_NOTICE",
        "PRIVACY_POLICY",
        "TERMS_AND_CONDITIONS"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "privacyNoticeUrl")

    override fun fromJson(reader: JsonReader): NetworkPendingLegalAgreements {
        reader.beginObject()

        var privacyNoticeUrl: String? = null
        var privacyPolicyUrl: String? = null
        var termsAndConditionsUrl: String? = null
        while (reader.hasNext()) {
            // For example, {"PRIVACY_POLICY":"x","other":1} yields index 1 and then -1, giving
            // privacyPolicyUrl the value x and leaving the other two null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> privacyNoticeUrl = nullableStringAdapter.fromJson(reader)
                1 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                2 -> termsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        // Because every field is nullable, an empty object {} still builds an instance, with all
        // three values null.
        reader.endObject()
        return NetworkPendingLegalAgreements(
            privacyNoticeUrl = privacyNoticeUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            termsAndConditionsUrl = termsAndConditionsUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPendingLegalAgreements?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PRIVACY_NOTICE")
        nullableStringAdapter.toJson(writer, value_.privacyNoticeUrl)
        writer.name("PRIVACY_POLICY")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("TERMS_AND_CONDITIONS")
        nullableStringAdapter.toJson(writer, value_.termsAndConditionsUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkPendingLegalAgreements")
        append(')')
    }
}
