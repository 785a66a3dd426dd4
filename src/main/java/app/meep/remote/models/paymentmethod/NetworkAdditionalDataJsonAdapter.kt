/*
 * Reads and writes NetworkAdditionalData as a JSON object with the keys operationType and
 * password. fromJson walks the object one key at a time, matches each name against options by
 * index and fills local variables. Only after endObject does it check that both values were seen.
 * toJson writes both keys in a fixed order. Both fields share one String adapter obtained from
 * Moshi.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkAdditionalDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkAdditionalData>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is operationType and 1 is
   * password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operationType", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operationType")

  public override fun fromJson(reader: JsonReader): NetworkAdditionalData {
    reader.beginObject()
    var operationType: String? = null
    var password: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are skipped together with their values, so extra fields in
          // the input are ignored.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null throws at once, rather than leaving the field unset until the
        // missing-property check.
        0 -> operationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType",
            "operationType", reader)

        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)

        else -> Unit
      }
    }
    reader.endObject()
    var result0 = operationType
    // A key absent from the input leaves its variable null and fails here. If a key appears twice,
    // the later value overwrites the earlier one.
    if (result0 == null) {
      throw Util.missingProperty("operationType", "operationType", reader)
    }
    var result1 = password
    if (result1 == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    return NetworkAdditionalData(result0, result1)
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAdditionalData?): Unit {
    // A null value cannot be written through this adapter directly.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operationType")
    stringAdapter.toJson(writer, value_.operationType)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkAdditionalData)".toString()
}
