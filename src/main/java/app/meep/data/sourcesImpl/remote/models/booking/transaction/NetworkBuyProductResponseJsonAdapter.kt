/*
 * Converts NetworkBuyProductResponse to and from a JSON object with a single message property. It
 * reads that property through a nullable String adapter, skips any other names, and builds the
 * object only after the whole JSON object is consumed.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkBuyProductResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkBuyProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkBuyProductResponse)"

  public override fun fromJson(reader: JsonReader): NetworkBuyProductResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for message and -1 for names not in options, so {"message":"ok","x":1}
      // yields "ok" and {} yields null.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBuyProductResponse(
        message = message,
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkBuyProductResponse?) {
    // A null value is refused here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
