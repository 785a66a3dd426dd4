/*
 * Reads and writes NetworkUserCard as a JSON object with the keys customerNumber and
 * additionalData. Each value goes through an adapter obtained from the Moshi instance once, at
 * construction. fromJson accepts the keys in any order and collects them into local nullables,
 * building the object only after the whole object is read. A missing or null customerNumber fails,
 * while additionalData may be absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkUserCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUserCard>() {
  /**
   * The key order here fixes the indices selectName returns, and the when branches in fromJson
   * match on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
      "additionalData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerNumber")

  private val nullableNetworkAdditionalDataAdapter: JsonAdapter<NetworkAdditionalData?> =
      moshi.adapter(NetworkAdditionalData::class.java, emptySet(), "additionalData")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkUserCard)"

  override fun fromJson(reader: JsonReader): NetworkUserCard {
    var customerNumber: String? = null
    var additionalData: NetworkAdditionalData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value; an unknown key returns -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber",
            "customerNumber", reader)
        1 -> additionalData = nullableNetworkAdditionalDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkUserCard(
        customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
            "customerNumber", reader),
        additionalData = additionalData
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkUserCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerNumber")
    stringAdapter.toJson(writer, value_.customerNumber)
    writer.name("additionalData")
    nullableNetworkAdditionalDataAdapter.toJson(writer, value_.additionalData)
    writer.endObject()
  }
}
