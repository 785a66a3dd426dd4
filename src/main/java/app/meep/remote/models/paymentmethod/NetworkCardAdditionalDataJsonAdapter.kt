/*
 * Converts NetworkCardAdditionalData to and from a JSON object with the keys uuid and url.
 * fromJson collects values while scanning the object. It then requires uuid but accepts a url that
 * is missing or null. Separate non-null and nullable String adapters enforce that difference for
 * each key. toJson always emits the uuid key and hands the url, null or not, to the nullable
 * adapter.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkCardAdditionalDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkCardAdditionalData>() {
  /**
   * Position 0 is uuid and 1 is url, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): NetworkCardAdditionalData {
    reader.beginObject()
    var uuid: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }

        // A uuid key that is present but null fails immediately.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)

        // A null url is accepted and stored as null.
        1 -> url = nullableStringAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    var result0 = uuid
    // An absent uuid is only detected after the whole object has been read.
    if (result0 == null) {
      throw Util.missingProperty("uuid", "uuid", reader)
    }
    return NetworkCardAdditionalData(result0, url)
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCardAdditionalData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("url")
    // url goes through the nullable adapter, so a null value does not throw here.
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(NetworkCardAdditionalData)".toString()
}
