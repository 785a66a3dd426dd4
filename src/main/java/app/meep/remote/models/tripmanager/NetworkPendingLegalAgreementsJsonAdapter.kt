/*
 * Reads and writes NetworkPendingLegalAgreements using the upper-case JSON keys PRIVACY_NOTICE,
 * PRIVACY_POLICY and TERMS_AND_CONDITIONS instead of the Kotlin property names. All three keys are
 * optional and nullable, so fromJson never fails on a missing or null key. It skips any key it
 * does not recognise.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPendingLegalAgreementsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPendingLegalAgreements>() {
  /**
   * Names are matched exactly, so a lower-case privacy_notice counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PRIVACY_NOTICE",
      "PRIVACY_POLICY", "TERMS_AND_CONDITIONS")

  /**
   * One adapter is shared by all three fields, and a JSON null passes through as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "privacyNoticeUrl")

  override fun fromJson(reader: JsonReader): NetworkPendingLegalAgreements {
    var privacyNoticeUrl: String? = null
    var privacyPolicyUrl: String? = null
    var termsAndConditionsUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> privacyNoticeUrl = nullableStringAdapter.fromJson(reader)
        1 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        2 -> termsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"PRIVACY_POLICY":"p"} yields privacyPolicyUrl "p" with the other two fields
    // null.
    return NetworkPendingLegalAgreements(
        privacyNoticeUrl = privacyNoticeUrl,
        privacyPolicyUrl = privacyPolicyUrl,
        termsAndConditionsUrl = termsAndConditionsUrl
    )
  }

  override fun toJson(writer: JsonWriter, networkPendingLegalAgreements:
      NetworkPendingLegalAgreements?) {
    if (networkPendingLegalAgreements == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written with the same upper-case names that fromJson reads, so the output parses
    // back through fromJson.
    writer.name("PRIVACY_NOTICE")
    nullableStringAdapter.toJson(writer, networkPendingLegalAgreements.privacyNoticeUrl)

    writer.name("PRIVACY_POLICY")
    nullableStringAdapter.toJson(writer, networkPendingLegalAgreements.privacyPolicyUrl)

    writer.name("TERMS_AND_CONDITIONS")
    nullableStringAdapter.toJson(writer, networkPendingLegalAgreements.termsAndConditionsUrl)

    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkPendingLegalAgreements").append(')') }
}
