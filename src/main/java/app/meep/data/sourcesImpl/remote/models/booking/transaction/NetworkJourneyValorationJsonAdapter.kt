/*
 * Reads and writes NetworkJourneyValoration as a JSON object, using one String adapter for status
 * and a nullable one for token, and skipping unknown names.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkJourneyValorationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneyValoration>() {
  /**
   * status is index 0 and token is index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkJourneyValoration)"

  public override fun fromJson(reader: JsonReader): NetworkJourneyValoration {
    var status: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // status must be a non-null string. {"status":null} fails here, {"token":"t"} fails after
        // endObject with a missing-property error, and {"status":"OK"} yields a null token.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkJourneyValoration(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        token = token,
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkJourneyValoration?) {
    // Writing a null valoration throws instead of emitting JSON null; callers wanting null output
    // must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
