/*
 * Serializes NetworkCancelTicketRequest with Moshi's streaming API and shares one String adapter
 * for both fields. Reading accepts keys in any order, skips unknown keys, and fails if either
 * field is null or absent. Writing always emits id, then purchaseCode.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NetworkCancelTicketRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkCancelTicketRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "purchaseCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkCancelTicketRequest").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkCancelTicketRequest {
    var id: String? = null
    var purchaseCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          purchaseCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseCode",
              "purchaseCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"id":"7"}, purchaseCode stays null, and missingProperty is thrown using the
    // reader's path.
    return NetworkCancelTicketRequest(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      purchaseCode = purchaseCode ?: throw Util.missingProperty("purchaseCode", "purchaseCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCancelTicketRequest?): Unit {
    if (value_ == null) {
      // A null value is rejected rather than written. Callers that need null output must use
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("purchaseCode")
    stringAdapter.toJson(writer, value_.purchaseCode)
    writer.endObject()
  }
}
