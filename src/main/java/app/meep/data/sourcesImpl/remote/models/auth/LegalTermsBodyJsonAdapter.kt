/*
 * Reads and writes LegalTermsBody as a JSON object with Moshi, matching keys by their position in
 * a fixed options list. fromJson collects each field into a nullable local and skips unknown keys.
 * Only after the object closes does it check that both fields arrived. toJson writes both keys in
 * order.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LegalTermsBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegalTermsBody>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is acceptLegalTerms and 1 is
   * zoneName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acceptLegalTerms",
      "zoneName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "acceptLegalTerms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zoneName")

  override fun toString(): String = "GeneratedJsonAdapter(LegalTermsBody)"

  override fun fromJson(reader: JsonReader): LegalTermsBody {
    var acceptLegalTerms: Boolean? = null
    var zoneName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails at once, while an absent key fails later
        // at the missing-property check.
        0 -> acceptLegalTerms = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("acceptLegalTerms", "acceptLegalTerms", reader)
        1 -> zoneName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneName",
            "zoneName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (acceptLegalTerms == null) {
      throw Util.missingProperty("acceptLegalTerms", "acceptLegalTerms", reader)
    }
    if (zoneName == null) {
      throw Util.missingProperty("zoneName", "zoneName", reader)
    }
    return LegalTermsBody(
        acceptLegalTerms = acceptLegalTerms,
        zoneName = zoneName
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalTermsBody?) {
    // Null is rejected, so callers that need nullable output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptLegalTerms")
    booleanAdapter.toJson(writer, value.acceptLegalTerms)
    writer.name("zoneName")
    stringAdapter.toJson(writer, value.zoneName)
    writer.endObject()
  }
}
