/*
 * Reads and writes NetworkETagsByCompanyZoneIdBody as a JSON object through Moshi. One String
 * adapter serves both fields. fromJson matches each key against a prebuilt options table by index,
 * skips keys it does not know, and throws if either field is null or absent. toJson writes both
 * fields in a fixed order and refuses a null value.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkETagsByCompanyZoneIdBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkETagsByCompanyZoneIdBody>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is companyZoneId and 1 is
   * eTag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyZoneId", "eTag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyZoneId")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkETagsByCompanyZoneIdBody)"

  public override fun fromJson(reader: JsonReader): NetworkETagsByCompanyZoneIdBody {
    var companyZoneId: String? = null
    var eTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, which sends unknown keys to the skip
      // branch.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. A key that never appears is caught only
          // after the loop. If a key repeats, the last value wins because the variable is
          // overwritten.
          companyZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyZoneId", "companyZoneId",
              reader)
        }
        1 -> {
          eTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eTag", "eTag", reader)
        }
        -1 -> {
          // Both name and value are consumed, so the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"companyZoneId":"z1"} reaches this point with eTag still null and throws
    // missingProperty for eTag.
    return NetworkETagsByCompanyZoneIdBody(
        companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId",
            reader),
        eTag = eTag ?: throw Util.missingProperty("eTag", "eTag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkETagsByCompanyZoneIdBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyZoneId")
    stringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("eTag")
    stringAdapter.toJson(writer, value_.eTag)
    writer.endObject()
  }
}
